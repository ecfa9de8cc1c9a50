/*
 * Describes a file by its length, url and an MP4 flag.
 */
package com.rallario.lazyshop.bean;

import java.io.Serializable;

public class FileBean implements Serializable {
    /**
     * Static and not final, so every instance shares it and any assignment changes it for all. It
     * starts at Integer.MAX_VALUE, 2147483647, widened to long.
     */
    public static long defaultSize = Integer.MAX_VALUE;
    private       long length;//文件长度
    private       String url;//路径带序号
    private       boolean isMp4;

    public FileBean() {
    }

    public FileBean(long length, String url, boolean isMp4) {
        this.length = length;
        this.isMp4 = isMp4;
        this.url = url;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public boolean isMp4() {
        return isMp4;
    }

    public void setMp4(boolean mp4) {
        isMp4 = mp4;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
