/*
 * Encodes 16-bit little-endian PCM into 4-bit ADPCM codes, two per byte, and decodes them back,
 * using the 89-entry IMA step table. The predicted sample and step index are kept in the instance
 * and carried across calls, so a stream can be processed in pieces, and init() restarts it.
 * Encoding and decoding update the same two fields.
 */
package com.DravoMex.CameraAPI.media;

public class AdpcmNum
{
    public int pre_sample = 0;
    public int index      = 0;
    /**
     * Indexed by the code's magnitude bits. Magnitudes 0 to 3 lower the step index by 1;
     * magnitudes 4 to 7 raise it by 2, 4, 6 or 8.
     */
    static int index_adjust[] = { -1, -1, -1, -1, 2, 4, 6, 8 };
    /**
     * There are 89 entries, which is why the index is clamped to 0..88 after every sample.
     */
    static int step_table[] =  { 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19,
            21, 23, 25, 28, 31, 34,
            37, 41, 45, 50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143,
            157, 173, 190, 209, 230, 253, 279, 307, 337, 371, 408, 449,
            494, 544, 598, 658, 724, 796, 876, 963, 1060, 1166, 1282, 1411,
            1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327, 3660, 4026,
            4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442,
            11487, 12635, 13899, 15289, 16818, 18500, 20350, 22385, 24623,
            27086, 29794, 32767 };
    
    public long                         tim;
    
    public AdpcmNum()
    {
        init();
    }
    
    public void init()
    {
        pre_sample = 0;
        index = 0;
    }
    
    /**
     * This buffer is static, so every instance shares it. Each result is copied out right away,
     * before the next call overwrites it.
     */
    static  byte shortBufB[] = new byte[2];
    /**
     * short转byte[]，返回共享的静态缓冲区
     */
    private static byte[] shortToByteArray(short s)
    {
        shortBufB[0] = (byte)((s) & 0xff);
        shortBufB[1] = (byte)((s >>> 8) & 0xff);
        return shortBufB;
    }
    
    public void adpcm_encode(byte[] pcmin, int in_length, byte[] out_bufer)
    {
        int inode = 0;
        int sample;
        int i;
        int outnode;
        int code;
        int step, diff;
        int delta;
        
        // The length arrives in bytes and becomes a sample count. out_bufer must hold at least
        // in_length / 4 bytes.
        in_length = in_length >> 1;
        for (inode = 0; inode < in_length; inode++)
        {
            sample = ByteArrayToshort(pcmin[inode * 2], pcmin[inode * 2 + 1]);
            
            //获取步长
            step = step_table[index];
            
            diff = sample - pre_sample;
            if (diff >= 0)
            {
                code = 0;
            }
            else
            {
                code = 8;
                diff = -diff;
            }
            
            // 上下限判断
            i = diff * 4 / step;
            if (i > 7)
            {
                i = 7;
            }
            code |= i;
            
            // The encoder rebuilds the prediction exactly as the decoder will, so the two stay in
            // step.
            delta = step / 8 + step * (code & 0x07) / 4;
            if ((code & 8) != 0)
            {
                delta = -delta;
            }
            
            pre_sample += delta;
            if (pre_sample > 32767)
            {
                pre_sample = 32767;
            }
            else if (pre_sample < -32768)
            {
                pre_sample = -32768;
            }
            
            index += index_adjust[(code & 7)];
            
            if (index < 0)
            {
                index = 0;
            }
            else if (index > 88)
            {
                index = 88;
            }
            // Even samples start a fresh byte in the high nibble. The following odd sample is ORed
            // into the low nibble.
            if ((inode % 2) == 1)
            {
                outnode = inode >> 1;
                out_bufer[outnode] = (byte)(code | out_bufer[outnode]);
            }
            else
            {
                outnode = inode >> 1;
                out_bufer[outnode] = (byte)(code << 4);
            }
        }
    }
    
    public void adpcm_decode(byte[] pcmin, int in_length, byte[] out_buffer)
    {
        int inode = 0;
        int outnode = 0;
        int step;
        int code;
        int delta;
        int byteArrayNum;
        // The byte count becomes a nibble count. out_buffer must hold in_length * 4 bytes, because
        // each nibble yields two PCM bytes.
        in_length = in_length << 1;
        for (inode = 0; inode < in_length; inode++)
        {
            if ((inode % 2) == 1)
            {
                byteArrayNum = inode >> 1;
                code = pcmin[byteArrayNum] & 0x0f;
            }
            else
            {
                byteArrayNum = inode >> 1;
                // The shift sign-extends the byte, and the mask on the next line keeps only the
                // four code bits.
                code = (byte)(pcmin[byteArrayNum] >> 4);
            }
            code = code & 0x0f;
            
            //获取步长
            step = step_table[index];
            
            // The step for this sample was read before the index changed. The index update only
            // affects the next sample.
            index += index_adjust[(code & 7)];
            if (index < 0)
            {
                index = 0;
            }
            if (index > 88)
            {
                index = 88;
            }
            
            //通过查表得到所需预测值
            delta = step / 8 + step * (code & 0x07) / 4;
            if ((code & 8) != 0)
            {
                delta = -delta;
            }
            
            //计算预测值
            pre_sample += delta;
            if (pre_sample > 32767)
            {
                pre_sample = 32767;
            }
            else if (pre_sample < -32768)
            {
                pre_sample = -32768;
            }
            
            // 将预测值进行赋值
            byte sb[] = shortToByteArray((short)pre_sample);
            // Each decoded sample is written as two little-endian bytes at twice the nibble
            // position.
            outnode = inode << 1;
            System.arraycopy(sb, 0, out_buffer, outnode, 2);
            
        }
    }
    /**
     * byte[]转short（小端）
     * 
     * @param b1 低字节
     * @param b2 高字节
     */
    private short ByteArrayToshort(byte b1, byte b2)
    {
        // The low byte comes first, so bytes 0x34 and 0x12 give 0x1234.
        return (short)((b1 & 0xff) | (b2 & 0xff) << 8);
    }
}
