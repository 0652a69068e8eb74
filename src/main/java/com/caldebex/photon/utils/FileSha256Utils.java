/*
 * Computes a hex SHA-256 fingerprint of a file by hashing it in chunks. A file read in one chunk
 * yields its plain SHA-256. A file read in several chunks yields the hash of the joined per-chunk
 * hashes, followed by a dash and the chunk count. A missing or unreadable file yields an empty
 * string.
 */
package com.caldebex.photon.utils;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class FileSha256Utils {
    //以5M为界限，每读取5M后进行sha256运算
    private static final int CHUNK_SIZE = 5242880;


    public static String sha256File(String filePath){
        byte[] bufferByte = new byte[CHUNK_SIZE];
        MessageDigest digest;
        String sha256 = "";
        File file = new File(filePath);
        try {
            if(!file.exists()){
                throw new FileNotFoundException("file not found");
            }
            digest = MessageDigest.getInstance("SHA-256");
            FileInputStream inputStream = new FileInputStream(file);

            int count = -1;
            int patch = 0;
            ArrayList<byte[]> shaArrays = new ArrayList<>();
            // Each digest() call resets the digest, so every entry in shaArrays hashes only its
            // own read of up to CHUNK_SIZE bytes; an empty file adds no entry.
            while ((count = inputStream.read(bufferByte)) != -1) {
                digest.update(bufferByte, 0, count);
                shaArrays.add(digest.digest());
                patch ++;
            }
            inputStream.close();
            if(patch > 1){
                //更新数据，进行最终的sha256运算；
                digest.update(byteMergerAll(shaArrays));
                // Three reads give 3 × 32 = 96 bytes of chunk hashes, which are hashed once more
                // and suffixed with "-3".
                sha256 = bytes2String(digest.digest())+ "-" +patch;
            }else {
                if(shaArrays.size() > 0){
                    sha256 = bytes2String(shaArrays.get(0));
                }
            }
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        LogUtils.d("sha256File----" + sha256);
        return sha256.toLowerCase();
    }

    /**
     * 将每次单个计算的sha数组 合并到一起
     */
    private static byte[] byteMergerAll(ArrayList<byte[]> datas){
        int fullLengh = 0;
        for (byte[] data : datas) {
            fullLengh += data.length;
        }
        byte[] all = new byte[fullLengh];
        int posi = 0;
        for (byte[] data : datas) {
            System.arraycopy(data, 0, all, posi, data.length);
            posi+=data.length;
        }
        return all;
    }

    private static String bytes2String(byte [] bytes){
        StringBuilder sbDes= new StringBuilder();
        int i = 0;
        for (byte aByte : bytes) {
            // Masking makes the byte unsigned and the zero padding keeps two lowercase digits per
            // byte, e.g. 0x0A becomes "0a", so a 32-byte digest gives 64 characters.
            i = aByte & 0xFF;
            if (i < 0x10){
                sbDes.append("0");
            }
            sbDes.append(Integer.toHexString(i));

        }
        return sbDes.toString();
    }
}
