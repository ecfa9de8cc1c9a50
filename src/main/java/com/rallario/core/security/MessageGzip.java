/*
 * Gzip helpers in two pairs. compress and unCompress carry the gzip bytes inside a String via
 * ISO-8859-1 and let IOException reach the caller. compressToByte and uncompressToString work on
 * byte arrays, print errors and return null or partial output instead. The charset argument sets
 * how text becomes bytes before compression and how output bytes become text, so both sides must
 * use the same one.
 */
package com.rallario.core.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * @Descrition Gzip数据压缩解压工具
 */
public class MessageGzip {

    private static String encode = "utf-8";

    public static String compress(String primStr,
                                  String outputCharset) throws IOException {
        // Null and empty input come back unchanged rather than as an empty gzip stream.
        if (primStr == null || primStr.length() <= 0) {
            return primStr;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(primStr.getBytes(outputCharset));
        // Closing writes the gzip trailer; reading out before this would give an incomplete
        // stream.
        gzip.close();
        // ISO-8859-1 maps each gzip byte to one char, so unCompress gets the same bytes back.
        return out.toString("ISO-8859-1");
    }

    /**
     * 这个是压缩数据，返回byte格式
     */
    public static byte[] compressToByte(String primStr,
                                        String outputCharset) {
        // Unlike compress, empty input yields null, not an empty array.
        if (primStr == null || primStr.length() == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(primStr.getBytes(outputCharset));
            gzip.close();
        } catch (IOException e) {
            // Errors, including an unknown charset name, are printed rather than thrown, and
            // whatever bytes out holds are still returned.
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * 将byte型的gzip数据解压
     */
    public static String uncompressToString(byte[] compressedStr,
                                            String outputCharset) {
        // Null and empty input both give null.
        if (compressedStr == null || compressedStr.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(compressedStr);
        GZIPInputStream gunzip = null;
        try {
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int offset = -1;
            while ((offset = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, offset);
            }
            // Decoding waits until all chunks are collected, so a multi-byte character split
            // across two 256-byte reads still decodes correctly.
            return out.toString(outputCharset);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gunzip != null) {
                try {
                    gunzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException, such as non-gzip data or an unknown charset.
        return null;
    }

    /**
     * Expects text produced by compress with the same charset. Null or empty input is returned
     * unchanged, and IOException reaches the caller.
     */
    public static String unCompress(String compressedStr,
                                    String outputCharset) throws IOException {
        if (compressedStr == null || compressedStr.length() <= 0) {
            return compressedStr;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(
                compressedStr.getBytes("ISO-8859-1"));
        // The constructor reads the gzip header, so input that is not gzip throws here, before the
        // try.
        GZIPInputStream gunzip = new GZIPInputStream(in);
        try {
            byte[] buffer = new byte[256];
            int offset = -1;
            while ((offset = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, offset);
            }
            return out.toString(outputCharset);
        } finally {
            gunzip.close();
        }
    }


    /**
     * Demo: decodes a fixed sample with Base64.decode and uncompressToString, then compresses a
     * sample JSON with compressToByte and prints its Base64.encode form.
     */
    public static void main(String[] args) {
        String encryptGzip = "H4sIAAAAAAAAAJ2MOw7CMAyGd06BPIcqSZUicpWqg9UGVClNqyRFIOgduARiY2XiOL0HTgcGRiwP9v/4ygvgwYCWigFa600YbQRdkjwMHttAHsyvJzAIde9TkkFsOzoEgyPaMQWE4ll+LXimYKoY7FuHX9T/JAYOu6V1f8+3BxW9oWbjetL478jtLqHNCTQnsAmx7kcXF3r6GoyJJbkoNkLSrrnUYqdVqsXzQGY+VasPfGYeuREBAAA=";
        String str = MessageGzip.uncompressToString(Base64.decode(encryptGzip), "utf-8");
        System.out.println("data:" + str);


        String json = "[{\"age\":25,\"allresult\":[{\"appraise\":\"差\",\"score\":2,\"time\":1,\"value\":\"150.3|60.5\"}],\"finalresult\":{\"appraise\":\"差\",\"score\":2,\"time\":1,\"value\":\"150.3|60.5\"},\"name\":\"好吧\",\"recordno\":\"00000000000000000279\",\"sex\":0,\"testcount\":1,\"testdate\":\"2016-12-12 02:19:59\",\"type\":3}]\n";

        byte[] s = MessageGzip.compressToByte(json, "utf-8");
        encryptGzip = Base64.encode(s);
        System.out.println("data:" + encryptGzip);


    }
}
