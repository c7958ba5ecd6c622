/*
 * Holds the header that precedes each audio/video frame on a P2P camera connection, and converts
 * it between raw bytes and fields. The byte-array constructor parses a received header: a 24-byte
 * fixed part, plus an optional MAC string and token when the buffer reaches 39 bytes. It also
 * unpacks the audio format from the flags byte. getBytes goes the other way and writes only the
 * 24-byte fixed part from the current field values. The remaining members are plain accessors over
 * those fields.
 */
package com.DravoMex.CameraAPI.connection;

import com.DravoMex.utils.ByteOperator;

import java.io.Serializable;

public class FrameHeadInfo implements Serializable {
	private short codec_id;
	private byte flags;
	private byte cam_index;
	private byte onlineNum;
	private int reserve2 = 0;
	private int timestamp; // 时间戳
	private int frame_len;
	private int frame_num;
	private byte reserve1[] = new byte[3];

	private int audio_channel_mono;
	private int audio_sample = 8000;
	private int encoding_pcm_bit = 0;
	private int fps = 15;
	private int resolution = 0; // reserve1[1]
	private String frame_mac = "";
	private int frame_token = 0;

	public FrameHeadInfo() {
		// Codec 140 and flags 6 are set here, but the audio fields keep their field initialisers
		// (mono 0, sample 8000, pcm bit 0) and are not derived from these flags.
		codec_id = 140;
		flags = 6;
		reserve2 = 0;
	}

	public FrameHeadInfo(byte[] headBytes, int len, String mac) {
		// On a null or short buffer every field keeps its initialiser: codec_id 0, fps 15,
		// audio_sample 8000, frame_mac "" and frame_token 0.
		if (headBytes == null || len < 23) {
			return;
		}

		this.codec_id = ByteOperator.byteArrayToShort(headBytes, 0);
		this.flags = headBytes[2];
		this.cam_index = headBytes[3];
		this.onlineNum = headBytes[4];
		// The byte is signed, so a value above 127 becomes a negative fps; the same byte is also
		// copied into reserve1[0] just below.
		this.fps = headBytes[5];
		System.arraycopy(headBytes, 5, reserve1, 0, 3);
		// This takes headBytes[6], because the copy above reads the reserved
		// bytes at 5-7.
		this.resolution = reserve1[1];
		this.reserve2 = ByteOperator.byteArray4int(headBytes, 8);
		this.timestamp = ByteOperator.byteArray4int(headBytes, 12);
		this.frame_len = ByteOperator.byteArray4int(headBytes, 16);
		this.frame_num = ByteOperator.byteArray4int(headBytes, 20);

		// audio format packed into the flags byte
		audio_channel_mono = flags & 0x01;
		// Example: flags 6 (binary 110) gives audio_channel_mono 0, encoding_pcm_bit 1 and
		// audio_sample (6 & 0xfc) >> 2 = 1.
		encoding_pcm_bit = (flags & 0x02) >> 1;
		// flags is widened to int with its sign before the mask, so for a negative byte such as -1
		// the mask still yields 0xfc >> 2 = 63; the result always lies in 0..63.
		audio_sample = (flags & 0xfc) >> 2;

		// With 24 to 38 bytes the optional part is skipped, and frame_mac and frame_token stay ""
		// and 0.
		if (len >= 24 + 15) {  // header also carries mac and token
			this.frame_mac = ByteOperator.byteArrayToString(headBytes, 24, 35);
			this.frame_token = ByteOperator.byteArray4int(headBytes, 36);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FrameHeadInfo : \n").append("codec_id" + "=").append(codec_id)
				.append(", " + "flags").append("=").append(flags)
				.append("\n" + "timestamp").append("=").append(timestamp)
				.append("\n" + "frame_len").append("=").append(frame_len)
				.append("\n" + "frame_num").append("=").append(frame_num)
				.append("\n" + "audio_channel_mono").append("=")
				.append(audio_channel_mono).append("\n" + "audio_sample")
				.append("=").append(audio_sample)
				.append("\n" + "encoding_pcm_bit").append("=")
				.append(encoding_pcm_bit)
				.append("\n" + "frame_mac").append("=").append(frame_mac)
				.append("\n" + "frame_token").append("=").append(frame_token)
				.append("\n" + "fps").append("=").append(fps);
		return sb.toString();
	}
	
	
	

	/**
	 * fps, resolution, the audio fields, the MAC and the token are not written on their own. Bytes
	 * 5-7 come from reserve1, so setFps and setResolution do not change the output. reserve1 must
	 * hold at least 3 bytes or the copy throws.
	 */
	public byte[] getBytes() {
		byte[] headBytes = new byte[24];
		byte[] bCodeId = ByteOperator.shortToByteArray(codec_id);
		// This local array hides the reserve2 field; this.reserve2 is the int being converted.
		byte[] reserve2 = ByteOperator.intToByteArray(this.reserve2);
		byte[] btime = ByteOperator.intToByteArray(timestamp);
		byte[] bFrame_len = ByteOperator.intToByteArray(frame_len);
		byte[] bFrame_num = ByteOperator.intToByteArray(frame_num);

		// If the conversion does not return exactly 2 bytes, bytes 0-1 are left as zero.
		if (bCodeId != null && bCodeId.length == 2) {
			System.arraycopy(bCodeId, 0, headBytes, 0, 2);
		}
		headBytes[2] = flags;
		headBytes[3] = cam_index;
		headBytes[4] = onlineNum;

		System.arraycopy(reserve1, 0, headBytes, 5, 3);
		System.arraycopy(reserve2, 0, headBytes, 8, 4);
		System.arraycopy(btime, 0, headBytes, 12, 4);
		System.arraycopy(bFrame_len, 0, headBytes, 16, 4);
		System.arraycopy(bFrame_num, 0, headBytes, 20, 4);

		return headBytes;
	}

	public short getCodec_id() {
		return codec_id;
	}

	public void setCodec_id(short codec_id) {
		this.codec_id = codec_id;
	}

	public byte getCam_index() {
		return cam_index;
	}

	public void setCam_index(byte cam_index) {
		this.cam_index = cam_index;
	}

	public byte getOnlineNum() {
		return onlineNum;
	}

	public void setOnlineNum(byte onlineNum) {
		this.onlineNum = onlineNum;
	}

	public void setFlags(byte flags) {
		this.flags = flags;
	}

	public int getReserve2() {
		return reserve2;
	}

	public void setReserve2(int reserve2) {
		this.reserve2 = reserve2;
	}

	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public int getFrame_len() {
		return frame_len;
	}

	public void setFrame_len(int frame_len) {
		this.frame_len = frame_len;
	}

	public int getFrame_num() {
		return frame_num;
	}

	public void setFrame_num(int frame_num) {
		this.frame_num = frame_num;
	}

	public byte[] getReserve1() {
		// Returns the internal array itself, so writes into it show up in later getBytes output.
		return reserve1;
	}

	public void setReserve1(byte[] reserve1) {
		this.reserve1 = reserve1;
	}

	public int getAudio_channel_mono() {
		return audio_channel_mono;
	}

	public void setAudio_channel_mono(int audio_channel_mono) {
		// Setting the decoded audio fields does not update flags, and getBytes writes only flags.
		this.audio_channel_mono = audio_channel_mono;
	}

	public int getAudio_sample() {
		return audio_sample;
	}

	public void setAudio_sample(int audio_sample) {
		this.audio_sample = audio_sample;
	}

	public int getEncoding_pcm_bit() {
		return encoding_pcm_bit;
	}

	public void setEncoding_pcm_bit(int encoding_pcm_bit) {
		this.encoding_pcm_bit = encoding_pcm_bit;
	}

	public byte getFlags() {
		return flags;
	}

	public String getFrame_mac() {
		return frame_mac;
	}

	public int getFrame_token() {
		return frame_token;
	}

	public int getFPS() {
		return fps;
	}

	public void setFps(int fps) {
		this.fps = fps;
	}

	public int getResolution() {
		return resolution;
	}

	public void setResolution(int resolution) {
		this.resolution = resolution;
	}
}
