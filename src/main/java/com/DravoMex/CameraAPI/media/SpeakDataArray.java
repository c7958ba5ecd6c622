/*
 * Holds audio bytes in a ring of fixed-size AudioByte slots. push writes at the rear slot,
 * starting at offset nowlen and spilling into following slots, and dequeue hands out the slot at
 * the read head once it is marked active. rear equal to index means empty, and enqueue keeps one
 * slot free so that a full ring can be told apart from an empty one.
 */
package com.DravoMex.CameraAPI.media;

public class SpeakDataArray
{

  AudioByte[] audioByteArray;
  int sizes;
  int rear;
  int index;
  /**
   * Bytes already written into the rear slot; it is 0 to sizes - 1 between pushes.
   */
  int nowlen;
  private static final String TAG = "SpeakDataArray";

  public SpeakDataArray(int num, int sizes)
  {
    this.sizes = sizes;
    audioByteArray = new AudioByte[num];
    int i =num;
    for (;i>0; )
    {
      audioByteArray[--i] = new AudioByte(this.sizes);
    }
    index = 0;
    rear = 0;
    nowlen = 0;
  }

  public int getNumlist()
  {
    // Adding the length before the modulo keeps the result non-negative when rear has wrapped
    // below index; for example, rear 1, index 6 and length 8 give 3.
    return (rear - index + audioByteArray.length) % audioByteArray.length;
  }

  public synchronized void push(byte[] in, int len)
  {
    int needlen = 0;// 需要的空间长度
    // This local index is the read offset into in, and it hides the queue's read-head field.
    int index = 0;// 将要复制的数组的当前下标
    try
    {
      if (len > (sizes - nowlen))// 超过指定长度
      {
        // Example with sizes 320, nowlen 100 and len 700: 220 bytes finish the current slot and
        // 480 remain. One full slot takes 320, and the last 160 start a new slot, leaving nowlen
        // at 160.
        needlen = len - sizes + nowlen;
        System.arraycopy(in, index, audioByteArray[rear].self, nowlen, sizes - nowlen);
        audioByteArray[rear].isActivef = true;
        index = sizes - nowlen;
        nowlen = 0;
        rear = (rear + 1) % audioByteArray.length;
        for (int j = 0, ki = (needlen / sizes); j < ki; j++)
        {
          System.arraycopy(in, index, audioByteArray[rear].self, 0, sizes);
          audioByteArray[rear].isActivef = true;
          index = index + sizes;
          needlen = needlen - sizes;
          rear = (rear + 1) % audioByteArray.length;
        }
        System.arraycopy(in, index, audioByteArray[rear].self, 0, needlen);

        nowlen = needlen;
      }
      else
      {
        System.arraycopy(in, 0, audioByteArray[rear].self, nowlen, len);
        nowlen += len;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // 如果刚好为音频解码单位的整倍数，则发出

    if (nowlen == sizes)
    {
      audioByteArray[rear].isActivef = true;
      rear = (rear + 1) % audioByteArray.length;
      nowlen = 0;
    }
  }

  public synchronized boolean enqueue()
  {
    if ((rear + 1) % audioByteArray.length == index)
    {
      return false;// 队列已满
    }
    rear = (rear + 1) % audioByteArray.length;// 实现圆环移动
    return true;
  }

  public synchronized AudioByte dequeue()
  {
    AudioByte result = null;
    if (rear == index)
    {
      return null; // 队列为空
    }
    // A slot still being filled is not active, so dequeue returns null without moving the head.
    // Handing out a slot resets its flag and length.
    if (audioByteArray[index].isActivef)
    {
      result = audioByteArray[index];
      audioByteArray[index].isActivef = false;
      audioByteArray[index].Audiolen = 0;
      index = (index + 1) % audioByteArray.length;
    }
    return result;
  }

  /**
   * Looks up by raw array position, not relative to the read head, and returns only active slots.
   */
  public AudioByte get(int index)
  {
    if (index < 0 || index >= audioByteArray.length)
    {
      return null;
    }
    else if (audioByteArray[index].isActivef)
    {
      return audioByteArray[index];
    }
    return null;
  }

  public void reset()
  {
    for (int i = 0; i < audioByteArray.length; i++)
    {
      audioByteArray[i].reset();
    }
  }

  public void free()
  {
    for (int i = 0; i < audioByteArray.length; i++)
    {
      audioByteArray[i].free();
    }
  }
}
