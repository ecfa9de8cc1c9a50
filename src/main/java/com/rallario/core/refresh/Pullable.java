package com.rallario.core.refresh;

/**
 * @Descrition 实现上拉下拉接口
 */
public interface Pullable {
    /**
     * 判断是是否能下拉
     */
    boolean canPull();

    /**
     * 判断是是否能上拉
     */
    boolean canPush();
}
