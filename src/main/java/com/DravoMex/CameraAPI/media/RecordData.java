/*
 * Records a clip in two stages. First, a Handler queues raw video and PCM audio chunks into two
 * lists, and two writer threads started by startRecord drain them into temporary .h264 and .pcm
 * files. Then stopRecord stops and joins the writers and can encode the PCM to ADTS-framed AAC
 * with MediaCodec. It muxes the H.264 and AAC into an MP4 with mp4parser and moves the result,
 * plus a PNG snapshot, into the target folder. Calls must go init, startRecord, then stopRecord,
 * because init opens the streams and creates the lists and handler that the later steps use.
 */
package com.DravoMex.CameraAPI.media;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Message;

import com.DravoMex.utils.C;
import com.DravoMex.utils.CommonMethod;
import com.DravoMex.utils.Log;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.H264TrackImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;

public class RecordData {

	/**
	 * Message.what codes handled by RecordHandler; each message's obj must be a byte[] chunk.
	 */
	public static final int SET_AUDIO_DATA = 30000;
	public static final int SET_VIDEO_DATA = 30001;
	/**
	 * Bytes of PCM handed to the AAC encoder per input buffer.
	 */
	private static final int BUFFER_LIMIT = 2048;
	private static final String TAG = "RecordData";
	public RecordHandler handler;
	private boolean isInitialized = false;
	File tempFolder;
	File audioFile;
	File videoFile;
	File mp4File;
	File aacFile;
	/**
	 * Set by startRecord and stopRecord and polled by the writer threads, hence volatile; clearing
	 * a flag makes its thread do one last drain and then exit.
	 */
	private volatile boolean isWriteVideoFile = false;
	private volatile boolean isWriteAudioFile = false;
	private Thread audioThread;
	private Thread videoThread;
	FileOutputStream vfOuts;
	FileInputStream vfIns;
	FileOutputStream afOuts;
	FileInputStream afIns;
	FileOutputStream mp4Outs;
	FileInputStream mp4Ins;
	FileOutputStream aacOuts;
	FileInputStream aacIns;
	private static RecordData recordData = null;
	LinkedList<byte[]> videoData;
	/**
	 * Seconds since the epoch at init; it names every temp file and the final MP4 and PNG, so two
	 * inits within the same second reuse the same names.
	 */
	long timestamp = 0;
	/**
	 * Duration of one frame in units of the 300-per-second timescale passed to H264TrackImpl: 20
	 * gives 15 fps and 30 gives 10 fps.
	 */
	private int frameTick = 20;

	/**
	 * Creates the shared instance on first call and returns that same instance afterwards.
	 */
	public static RecordData instance() {
		if (recordData == null)
			recordData = new RecordData();
		return recordData;
	}

	public void init(int fps) {
		timestamp = System.currentTimeMillis() / 1000;
		tempFolder = new File(C.rootPath + File.separator + "temp/");
		if (!tempFolder.exists()) {
			tempFolder.mkdirs();
		}
		// Example: fps 15 picks 20, timing frames at 300 / 20 = 15 per second; fps 12 or below
		// picks 30, which is 10 per second.
		if (fps > 12) {
			frameTick = 20;
		} else {
			frameTick = 30;
		}
		Log.i(TAG, "init fps = " + fps + "  frameTick=" + frameTick);
		videoFile = new File(tempFolder.getPath() + File.separator + timestamp + ".h264");
		audioFile = new File(tempFolder.getPath() + File.separator + timestamp + ".pcm");
		aacFile = new File(tempFolder.getPath() + File.separator + timestamp + ".aac");
		mp4File = new File(tempFolder.getPath() + File.separator + timestamp + ".mp4");

		if (!videoFile.exists()) 
		{
			Log.i(TAG,"videoFile not exist");
			try {
				videoFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!audioFile.exists()) {
			try {
				audioFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!aacFile.exists()) {
			try {
				aacFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (!mp4File.exists()) {
			try {
				mp4File.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The input streams open at offset 0 before the outputs, and afIns is later read in full
		// by pcm2Aac. Any failure here returns early with isInitialized still false, so
		// startRecord then refuses to run.
		try {
			vfIns = new FileInputStream(videoFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			afIns = new FileInputStream(audioFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			aacIns = new FileInputStream(aacFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			mp4Ins = new FileInputStream(mp4File);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}

		try {
			// Opening a FileOutputStream truncates the file, so leftover content under the same
			// timestamp name is discarded.
			vfOuts = new FileOutputStream(videoFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			afOuts = new FileOutputStream(audioFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			aacOuts = new FileOutputStream(aacFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			mp4Outs = new FileOutputStream(mp4File);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}

		videoData = new LinkedList<byte[]>();
		audioData = new LinkedList<byte[]>();
		// The Handler binds to the Looper of the thread calling init, so data messages are handled
		// on that thread.
		handler = new RecordHandler();
		// Set last so that RecordHandler and startRecord only act once the lists and streams
		// exist.
		isInitialized = true;

	}

	LinkedList<byte[]> audioData;

	/**
	 * Returns false without starting anything unless init completed; otherwise it starts one
	 * writer thread per stream and returns true.
	 */
	public boolean startRecord() {
		if (isInitialized == false) {
			return false;
		}

		isWriteAudioFile = true;
		audioThread = new Thread() {
			public void run() {
				Log.i(TAG, "RecordData audioData run start");
				boolean running = true;
				while (running) {
					// The flag is read before the drain, so after stopRecord clears it the loop
					// makes one more full pass, writing any chunk queued before the change, then
					// exits.
					running = isWriteAudioFile;
					// Locks the same list that RecordHandler locks when adding, so a poll never
					// runs at the same time as an add.
					synchronized (audioData) {
						while (audioData.size() > 0) {
							try {
								// A failed write drops that chunk, and the loop goes on with the
								// next one.
								afOuts.write(audioData.poll());
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}

				}
				Log.i(TAG, "RecordData audioData run end");
			}
		};
		audioThread.start();

		isWriteVideoFile = true;
		videoThread = new Thread() {
			public void run() {
				Log.i(TAG, "RecordData videoData run start");
				boolean running = true;
				while (running) {
					// Same drain-then-exit pattern as the audio writer, applied to the video list
					// and vfOuts.
					running = isWriteVideoFile;
					synchronized (videoData) {
						while (videoData.size() > 0) {
							try {
								vfOuts.write(videoData.poll());
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}

				}
				Log.i(TAG, "RecordData videoData run end");
			}

		};
		videoThread.start();

		return true;
	}

	/**
	 * Clears the writer flags first and waits for the threads to stop, then snapshots the bitmap
	 * before encoding and muxing. Temp files are deleted and the MP4 is moved only when the
	 * conversion succeeds.
	 */
	public boolean stopRecord(String recordPath, Bitmap bmp, boolean isRecordSound) {

		isWriteAudioFile = false;
		isWriteVideoFile = false;
		// Joining before any reading ensures all queued bytes are in the .pcm and .h264 files when
		// encoding and muxing start.
		joinWriter(audioThread);
		joinWriter(videoThread);
		
		Bitmap bitmap = null;// 位图
		try {
			// Copies the bitmap while holding its lock, so other code synchronized on it cannot
			// change it mid-copy. If the copy fails, bitmap stays null and no PNG is saved.
			synchronized (bmp) {
				bitmap = Bitmap.createBitmap(bmp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (isRecordSound) {
			pcm2Aac();
		}

		// A failed conversion returns false and skips release and clearFile, leaving the temp
		// files and streams in place.
		boolean isOK1 = convert(isRecordSound);

		if (isOK1) {
			release();
			clearFile(recordPath, bitmap);
		} else {
			return false;
		}

		return true;
	}

	/**
	 * Waits for a writer thread to finish. A null thread (startRecord never ran) is skipped, and
	 * an interrupt restores the interrupt flag and stops waiting.
	 */
	private void joinWriter(Thread t) {
		if (t == null) {
			return;
		}
		try {
			t.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void clearFile(String recordPath, Bitmap bmp) {
		if (videoFile != null && videoFile.exists())
			videoFile.delete();
		if (audioFile != null && audioFile.exists())
			audioFile.delete();
		if (aacFile != null && aacFile.exists())
			aacFile.delete();
		// Creates recordPath as a directory and moves the MP4 to <recordPath>/<timestamp>.mp4; the
		// PNG below gets the matching name <timestamp>.png.
		if (mp4File != null && mp4File.exists()) {
			File movieFinalPath = new File(recordPath);
			if (!movieFinalPath.exists()) {
				movieFinalPath.mkdirs();
			}
			mp4File.renameTo(new File(recordPath + File.separator + timestamp + ".mp4"));
		}
		if (bmp != null) {
			CommonMethod.saveImage(recordPath, timestamp + ".png", bmp, null, 2);
		}

	}

	// ========================= H264====>>>>MP4
	// =============================

	private boolean convert(boolean isRecordSound) {
		Log.e(TAG, "convert  isRecordSound=" + isRecordSound);
		AACTrackImpl aacTrack = null;
		try {

			// Fewer than 100 bytes of H.264 counts as nothing recorded and fails the conversion.
			if (videoFile.exists() && videoFile.length() < 100) {
				Log.e(TAG, "video file empty");
				return false;
			}

			FileDataSourceImpl h264File = new FileDataSourceImpl(videoFile);
			h264File.position(0);
			H264TrackImpl h264Track = new H264TrackImpl(h264File, "und", 300, frameTick);
			Log.i(TAG + " convert ", "start   " + videoFile.getPath());

			if (isRecordSound) {
				try {
					aacTrack = new AACTrackImpl(new FileDataSourceImpl(aacFile));
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, "convert: get aacTrack exception: " + e.getMessage());

					// If the AAC file cannot be parsed, the MP4 is still built with video only.
					isRecordSound = false;
				}
			}
			Movie movie = new Movie();

			movie.addTrack(h264Track);

			if (isRecordSound) {
				movie.addTrack(aacTrack);
			}

			Container mp4Container = new DefaultMp4Builder().build(movie);

			// Overwrites the empty mp4File created in init, streaming the container through the
			// file channel.
			FileOutputStream fos = new FileOutputStream(mp4File);
			mp4Container.writeContainer(fos.getChannel());
			fos.close();

			Log.i(TAG + " convert ", "end");
		} catch (FileNotFoundException e) {

			e.printStackTrace();
			Log.e(TAG + " convert ", "exception 1:" + e.getMessage());
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG + " convert ", "exception 2:" + e.getMessage());
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG + " convert ", "exception 3:" + e.getMessage());
			return false;
		}
		return true;

	}

	/**
	 * Drops both queues and flushes and closes the two raw writers' output streams; it is called
	 * only after a successful conversion. Nulling the lists makes RecordHandler ignore later data
	 * messages.
	 */
	private void release() {
		if (videoData != null) {
			videoData.clear();
			videoData = null;
		}
		if (audioData != null) {
			audioData.clear();
			audioData = null;
		}

		if (vfOuts != null) {
			try {
				vfOuts.flush();
				vfOuts.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		if (afOuts != null) {
			try {
				afOuts.flush();
				afOuts.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}

	// ====================== pcm->aac=============================
	private boolean pcm2Aac() {
		// Reads the whole PCM file into memory and encodes it to AAC LC at 8000 Hz mono and 64
		// kbit/s. Each output frame is appended to aacFile behind a 7-byte ADTS header. stopRecord
		// ignores the result, and convert falls back to video only if the AAC cannot be parsed.
		byte[] pcmByte = null;
		MediaCodec mMediaCodec = null;
		try {
			mMediaCodec = MediaCodec.createEncoderByType("audio/mp4a-latm");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		MediaFormat mediaFormat = new MediaFormat();
		mediaFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
		mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
		mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 8000);
		mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
		mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
		mMediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		int pcmLength = 0;
		try {
			// available() on this stream, still at offset 0, gives the full file length once the
			// writer has finished. A length of 0 or 1 makes the encode loop below run zero times.
			pcmLength = afIns.available();
			pcmByte = new byte[pcmLength];
			afIns.read(pcmByte);
			afIns.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "readPcmFile exception:" + e.getMessage());
		}
		Log.i(TAG, "readPcmFile Length:" + pcmLength);
		try {
			mMediaCodec.start();
			ByteBuffer[] inputBuffers = mMediaCodec.getInputBuffers();
			ByteBuffer[] outputBuffers = mMediaCodec.getOutputBuffers();
			int index = 0;
			// Feeds 2048-byte chunks, and the final partial chunk stops one byte short of the end.
			// The last chunk carries the end-of-stream flag, so the encoder gives out what it still
			// holds. Each input is followed by one output dequeue that waits at most 10 ms a try.
			while (index < (pcmLength - 1)) {
				// Example with pcmLength 5000: full chunks go in at index 0 and 2048, then reamin2
				// = 4999 - 4096 = 903 carries the end-of-stream flag, leaving index 4999 and
				// ending the loop. With pcmLength 4096, the second full chunk already carries the
				// flag, because 2048 + 2048 >= 4095.
				int remain = pcmLength - index;
				if ((remain) >= BUFFER_LIMIT) {
					// A timeout of -1 waits without limit for a free input buffer.
					int inputBufferIndex = mMediaCodec.dequeueInputBuffer(-1);
					if (inputBufferIndex < 0) {
						continue;
					}
					inputBuffers[inputBufferIndex].clear();
					if (pcmByte == null) {
						return false;
					}
					inputBuffers[inputBufferIndex].put(pcmByte, index, BUFFER_LIMIT);
					mMediaCodec.queueInputBuffer(inputBufferIndex, 0, BUFFER_LIMIT, 0,
							index + BUFFER_LIMIT >= pcmLength - 1 ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
					index += BUFFER_LIMIT;
				} else {
					int reamin2 = (pcmLength - 1) - index;
					int inputBufferIndex = mMediaCodec.dequeueInputBuffer(-1);
					if (inputBufferIndex < 0) {
						continue;
					}
					inputBuffers[inputBufferIndex].clear();
					if (pcmByte == null) {
						return false;
					}
					if (inputBufferIndex >= 0)
						inputBuffers[inputBufferIndex].put(pcmByte, index, reamin2);
					mMediaCodec.queueInputBuffer(inputBufferIndex, 0, reamin2, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
					index += reamin2;
				}
				BufferInfo bufferInfo = new BufferInfo();
				int outputBufferIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
				long outs = 0;
				// A non-negative index ends this loop, and so does no output within the wait; the
				// format-change and buffers-changed codes are read past.
				while (outputBufferIndex < 0 && outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
					long outf = System.currentTimeMillis();
					if (outf - outs > 500) {
						outs = outf;
					} else {
						outputBufferIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
					}
				}
				if (outputBufferIndex < 0) {
					continue;
				}
				int outPutByteCount = bufferInfo.size;
				// Room for the 7-byte ADTS header followed by the encoded frame; the header's
				// length field counts both.
				byte[] outData = new byte[outPutByteCount + 7];
				addADTSHeaderToAAC(outData, outPutByteCount + 7);
				outputBuffers[outputBufferIndex].get(outData, 7, outPutByteCount);
				outputBuffers[outputBufferIndex].clear();
				writeDataToAACFile(outData, outPutByteCount + 7);
				// Hands the buffer back to the encoder so it can be filled again.
				mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
			}
			mMediaCodec.stop();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "pcm2Aac encode exception:" + e.getMessage());
		} finally {
			// Released in every case, including when encoding throws.
			if (mMediaCodec != null)
				mMediaCodec.release();
		}
		return false;

	}

	// 7-byte ADTS header: AAC LC, 8000 Hz, mono
	private void addADTSHeaderToAAC(byte[] outData, int PacketLen) {
		int profile = 2;
		int freqIdx = 11;
		int chanCfg = 1;
		outData[0] = (byte) 0xFF;
		outData[1] = (byte) 0xF9;
		// (profile - 1) << 6 puts 1 into the top two bits, giving 64; freqIdx 11 << 2 adds 44; and
		// chanCfg 1 >> 2 adds 0.
		outData[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
		// The 13-bit frame length is split over bytes 3 to 5. For PacketLen 107, byte 3 gets 107
		// >> 11 = 0, byte 4 gets 107 >> 3 = 13, and byte 5 gets (107 & 7) << 5 = 96 plus 0x1F,
		// which is 127.
		outData[3] = (byte) (((chanCfg & 3) << 6) + (PacketLen >> 11));
		outData[4] = (byte) ((PacketLen & 0x7FF) >> 3);
		outData[5] = (byte) (((PacketLen & 7) << 5) + 0x1F);
		outData[6] = (byte) 0xFC;
	}

	private void writeDataToAACFile(byte[] outData, int byteLength) {
		// Encoded frames are dropped if the AAC output stream was never opened.
		if (aacOuts == null) {
			return;
		}
		try {
			aacOuts.write(outData, 0, byteLength);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG + " writeDataToAACFile ", "Exception:" + e.getMessage());
		}
	}

	public class RecordHandler extends Handler {
		/**
		 * Private, so only code in RecordData can create a handler; init does so.
		 */
		private RecordHandler() {
		}

		@Override
		public void handleMessage(final Message msg) {
			// Messages arriving before init completes are logged and dropped; after release, the
			// null lists drop them too.
			if (!isInitialized) {
				Log.d(TAG, "RecordHandler not initialized");
				return;
			}

			switch (msg.what) {
			case SET_AUDIO_DATA:
				if (audioData != null) {
					synchronized (audioData) {
						audioData.add((byte[]) msg.obj);
					}
				}
				break;
			case SET_VIDEO_DATA:
				if (videoData != null) {
					synchronized (videoData) {
						videoData.add((byte[]) msg.obj);
					}
				}
				break;
			}
		}
	}
}
