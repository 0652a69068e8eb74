/*
 * Builds a chunked SHA-1 fingerprint of a file as URL-safe, unwrapped Base64 text. videosha1 reads
 * the file up to 4 MiB per read and hashes each read on its own, because digest() resets the
 * MessageDigest; byteMergerAll then joins the 20-byte hashes. A multi-chunk file is represented by
 * a SHA-1 of the joined hashes, a single-chunk file by its chunk hash directly. A one-byte prefix
 * that differs between the two cases goes in front before encoding.
 */
package com.caldebex.photon.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class VideoSha1Utils {
    private static final int CHUNK_SIZE = 1024 * 1024 * 4;//4M

    /**
     * Returns an empty string if the file is missing or reading fails. Example: three reads give
     * 60 bytes of joined hashes, hashed again to 20 bytes; the prefix makes 21 bytes, which encode
     * to 28 characters. An empty file gives zero chunks, so only the prefix byte is encoded.
     */
    public static String videosha1(String filePath) {
        byte[] buff = new byte[CHUNK_SIZE];
        String result = "";
        try {
            String algorithm = "SHA-1";
            File videoFile = new File(filePath);
            if (!videoFile.exists()) {
                throw new FileNotFoundException("file not found");
            }
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            int length;
            int chunkCount = 0;
            InputStream is = new FileInputStream(videoFile);
            ArrayList<byte[]> checksumArr = new ArrayList<>();
            while ((length = is.read(buff)) != -1) {
                messageDigest.update(buff, 0, length);
                checksumArr.add(messageDigest.digest());
                chunkCount = chunkCount + 1;
            }
            is.close();
            byte[] checksumInArr = byteMergerAll(checksumArr);
            messageDigest.update(checksumInArr);
            byte[] shaCheckSum ;
            if (chunkCount > 1) {
                shaCheckSum = messageDigest.digest();
            } else {
                shaCheckSum = checksumInArr;
            }
            byte[] mprefix = new byte[1];
            if (chunkCount > 1) {
                mprefix[0] = (byte) 150;
            } else {
                mprefix[0] = (byte) 22;
            }
            byte[] videoChecksum = new byte[shaCheckSum.length + 1];
            System.arraycopy(mprefix, 0, videoChecksum, 0, 1);
            System.arraycopy(shaCheckSum, 0, videoChecksum, 1, shaCheckSum.length);
            // The flag value 0xa combines Base64.URL_SAFE and Base64.NO_WRAP: '-' and '_' replace
            // '+' and '/', and no line breaks are inserted.
            result = Base64.encodeToString(videoChecksum, 0xa);
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static byte[] byteMergerAll(ArrayList<byte[]> values) {
        int length_byte = 0;
        for (byte[] i : values) {
            length_byte += i.length;
        }
        byte[] all_byte = new byte[length_byte];
        int countLength = 0;
        for (byte[] b : values) {
            System.arraycopy(b, 0, all_byte, countLength, b.length);
            countLength += b.length;
        }
        return all_byte;
    }

}
