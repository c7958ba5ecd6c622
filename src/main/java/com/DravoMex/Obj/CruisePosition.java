/*
 * Models one cruise stop as a vertical angle, a horizontal angle and a wait time, each clamped to
 * a fixed range, plus a flag that marks an empty slot. Positions move between three forms: a
 * 4-byte record (a vertical byte, two horizontal bytes via ByteOperator, and a wait byte), an
 * underscore-joined text triple with records separated by '-', and a counted protocol buffer that
 * drops blank slots. Static helpers build, compare, count and search arrays or lists of positions.
 * Instance methods find or delete a PNG snapshot named after the two angles inside a directory the
 * caller supplies.
 */
package com.DravoMex.Obj;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.DravoMex.utils.ByteOperator;
import com.DravoMex.utils.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class CruisePosition implements Serializable {
    private static final String TAG = "CruisePosition";
    private int verAngle = 0;  //0-40 is applied
    private int horAngle = 0;  //0-350 is applied
    private int waitTimeInSecond = 0;  //10-255 is applied

    /**
     * Used with a strict less-than, so hasProximatePoint accepts a difference of at most 4 on each
     * axis.
     */
    private static final int error = 5;//偏移容差

    public boolean isBlankPst() {
        return isBlankPst;
    }

    /**
     * Set to true only by getBlank; the int constructor and every setter reset it, so writing any
     * value turns a blank slot into a real one. Counting, protocol packing, list conversion and
     * the search helpers skip blank entries.
     */
    private boolean isBlankPst = false;

    /**
     * Leaves all three fields at their zero initializers and the blank flag false; no clamping is
     * applied, so the wait time here is 0.
     */
    public CruisePosition() {
        new CruisePosition(0, 0, 0);
    }

    /**
     * Builds a zero-valued instance and only then raises the blank flag, since the constructors
     * leave it false.
     */
    public static CruisePosition getBlank() {
        CruisePosition blank = new CruisePosition();
        blank.isBlankPst = true;
        return blank;
    }

    /**
     * Each argument is clamped into its range; for example (-3, 400, 5) becomes (0, 350, 10).
     */
    public CruisePosition(int verAngle, int horAngle, int waitTimeInSecond) {
        if (verAngle < 0)
            this.verAngle = 0;
        else if (verAngle > 40)
            this.verAngle = 40;
        else
            this.verAngle = verAngle;

        if (horAngle < 0)
            this.horAngle = 0;
        else if (horAngle > 350)
            this.horAngle = 350;
        else
            this.horAngle = horAngle;

        if (waitTimeInSecond < 10)
            this.waitTimeInSecond = 10;
        else if (waitTimeInSecond > 255)
            this.waitTimeInSecond = 255;
        else
            this.waitTimeInSecond = waitTimeInSecond;

        isBlankPst=false;

    }
    /**
     * Parses the three strings in order, then passes the results through the clamping setters. A
     * parse failure stops at that string and leaves it and any later ones at 0: ("20", "x", "30")
     * gives vertical 20, horizontal 0, and wait 0 clamped to 10.
     */
    public CruisePosition(String verAngle,String horAngle,String timeInSecond) {
        int _verAngle=0;
        int _horAngle=0;
        int _timeInSecond=0;

        try
        {
            _verAngle=Integer.parseInt(verAngle);
            _horAngle=Integer.parseInt(horAngle);
            _timeInSecond=Integer.parseInt(timeInSecond);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        setVerAngle(_verAngle);
        setHorAngle(_horAngle);
        setWaitTimeInSecond(_timeInSecond);


    }



    public int getVerAngle() {
        return verAngle;
    }

    public void setVerAngle(int verAngle) {
        if (verAngle < 0)
            this.verAngle = 0;
        else if (verAngle > 40)
            this.verAngle = 40;
        else
            this.verAngle = verAngle;
        isBlankPst=false;
    }

    public int getHorAngle() {
        return horAngle;
    }

    public void setHorAngle(int horAngle) {
        if (horAngle < 0)
            this.horAngle = 0;
        else if (horAngle > 350)
            this.horAngle = 350;
        else
            this.horAngle = horAngle;
        isBlankPst=false;
    }

    public int getWaitTimeInSecond() {
        return waitTimeInSecond;
    }

    public void setWaitTimeInSecond(int waitTimeInSecond) {
        if (waitTimeInSecond < 10)
            this.waitTimeInSecond = 10;
        else if (waitTimeInSecond > 255)
            this.waitTimeInSecond = 255;
        else
            this.waitTimeInSecond = waitTimeInSecond;
        isBlankPst=false;

    }

    /**
     * Reads length records of 4 bytes, the i-th starting at startIndex + 4*i. A record that runs
     * past the end of the array comes back as a zero-valued instance, not an exception.
     */
    public static CruisePosition[] getFromByteArray(byte[] values, int startIndex, int length) {
        CruisePosition[] positions = new CruisePosition[length];

        for (int i = 0; i < length; i++)
            positions[i] = CruisePosition.getFromByte(values, startIndex+i * 4);

        return positions;
    }


    public static CruisePosition getFromByte(byte[] values) {
        return getFromByte(values, 0);
    }

    public static CruisePosition getFromByte(byte[] values, int startIndex) {
        // Needs four bytes from startIndex; with fewer, the zero-valued no-arg instance is
        // returned. Otherwise the vertical byte and the decoded horizontal value go through the
        // clamping constructor.
        if (values.length < startIndex + 4)
            return new CruisePosition();

        int horAngle = ByteOperator.byteArray2int(values, startIndex + 1);
        // Bytes are signed in Java, so the wait byte is masked to read as 0-255.
        CruisePosition position = new CruisePosition(values[startIndex], horAngle, values[startIndex + 3] & 0xFF);
        return position;
    }

    /**
     * Overwrites this instance in place, without clamping and without touching the blank flag.
     * When fewer than four bytes remain, all three fields are set to 0 instead.
     */
    public void setData(byte[] values, int startIndex) {
        if (values.length < startIndex + 4) {
            this.verAngle = 0;
            this.horAngle = 0;
            this.waitTimeInSecond = 0;
            return;
        }

        this.verAngle =values[startIndex];
        this.horAngle =ByteOperator.byteArray2int(values, startIndex + 1);
        this.waitTimeInSecond = values[startIndex + 3];
    }

    /**
     * Produces the same 4-byte record that getFromByte reads: vertical angle at index 0, the two
     * horizontal bytes from ByteOperator at 1 and 2, and the wait time at 3.
     */
    public static byte[] toByte(CruisePosition cruisePosition) {
        byte[] results = new byte[]{(byte) cruisePosition.verAngle, 0, 0, (byte) cruisePosition.waitTimeInSecond};
        byte[] temp=ByteOperator.intToByteArray2(cruisePosition.getHorAngle());
        results[1] = temp[0];
        results[2] = temp[1];

        return results;
    }

    public byte[] toByte() {
        byte[] results = new byte[]{(byte) verAngle, 0, 0, (byte) waitTimeInSecond};
        byte[] temp=ByteOperator.intToByteArray2(this.getHorAngle());
        results[1] = temp[0];
        results[2] = temp[1];
        return results;
    }

    public static byte[] toByteArray(CruisePosition[] cruisePositions) {
        // Output is 4 bytes per position; byteArrayCopy's last argument is the inclusive end index 3.
        byte[] result = new byte[cruisePositions.length * 4];
        for (int i = 0; i < cruisePositions.length; i++) {
            ByteOperator.byteArrayCopy(result, 0 + i * 4, CruisePosition.toByte(cruisePositions[i]), 0, 3);
        }
        return result;
    }

    /**
     * Builds a buffer whose first byte is the number of non-blank positions, followed by their
     * 4-byte records packed with no gaps. Example: four slots with the second one blank give
     * tmpSize 3, a 13-byte result, result[0] = 3, and records at offsets 1, 5 and 9.
     */
    public static byte[] toProtocolByteArray(CruisePosition[] cruisePositions){
        int tmpSize=getCount(cruisePositions);
        // Records are copied from at most the first 10 slots.
        int forSize=cruisePositions.length<=10?cruisePositions.length:10;
        byte[] result = new byte[tmpSize * 4+1];
        result[0]=(byte)tmpSize;
        int count=0;
        for (int i=0;i<forSize;i++){
            if (!cruisePositions[i].isBlankPst){
                // The offset comes from count, not i, so blank slots leave no hole; the +1 skips
                // the count byte.
                ByteOperator.byteArrayCopy(result, 0 + count * 4+1, CruisePosition.toByte(cruisePositions[i]), 0, 3);
                count+=1;
            }
        }
        return result;
    }

    /**
     * Four positions at vertical 20, spaced 90 degrees apart horizontally (40, 130, 220, 310),
     * each waiting 10 seconds; isDefaultArray checks for exactly these values.
     */
    public static CruisePosition[] defaultArray() {
        return new CruisePosition[]{new CruisePosition(20, 40, 10), new CruisePosition(20, 130, 10), new CruisePosition(20, 220, 10), new CruisePosition(20, 310, 10)};
    }

    public static boolean equalsValue(CruisePosition cruisePosition,int verAngle,int horAngle,int waitTimeInSecond){
        if (cruisePosition==null)
            return false;

        if (cruisePosition.getHorAngle()==horAngle&&cruisePosition.getVerAngle()==verAngle&&cruisePosition.getWaitTimeInSecond()==waitTimeInSecond)
            return true;
        else
            return false;
    }
    @Override
    public String toString() {
        return "CruisePosition{" +
                "verAngle=" + verAngle +
                ", horAngle=" + horAngle +
                ", waitTimeInSecond=" + waitTimeInSecond +
                '}';
    }

    /**
     * True only for a list of exactly four entries whose values match defaultArray in the same
     * order. A null list or any other size gives false, and blank flags are not checked.
     */
    public static boolean isDefaultArray(ArrayList<CruisePosition> cruisePositionArray){
        if (cruisePositionArray==null)
            return  false;
        if (cruisePositionArray.size()!=4)
            return false;

        if (equalsValue(cruisePositionArray.get(0),20, 40, 10)
                &&equalsValue(cruisePositionArray.get(1),20,130,10)
                &&equalsValue(cruisePositionArray.get(2),20,220,10)
                &&equalsValue(cruisePositionArray.get(3),20,310,10))
            return true;
        else
            return false;

    }

    /**
     * Builds four separate blank instances, so setting one does not affect the others.
     */
    public static CruisePosition[] getBlankArray() {
        return new CruisePosition[]{getBlank(),getBlank(),getBlank(),getBlank()};
    }

    /**
     * Parses text of the form v_h_w-v_h_w and appends each valid triple to the given list. Entries
     * that do not split into three parts are skipped, and null or empty text changes nothing.
     */
    public static void readValue(ArrayList<CruisePosition> cruisePositions,String srcStr) {
        if (cruisePositions==null)
            cruisePositions=new ArrayList<CruisePosition>();
        if (srcStr==null||srcStr.equalsIgnoreCase(""))
            return;
        String[] postions=srcStr.split("-");
        if (postions==null||postions.length<=0)
            return;
        for (int i=0;i<postions.length;i++){
            CruisePosition position=CruisePosition.getFromStr(postions[i]);
            if (position!=null)
                cruisePositions.add(position);

        }

    }
    /**
     * Array form: writes the i-th parsed triple into slot i, stopping at whichever of the text or
     * the array ends first. Slots whose entry does not split into three parts keep their previous
     * value.
     */
    public static void readValue(CruisePosition[] cruisePositions,String srcStr) {
        if (cruisePositions==null)
            cruisePositions=CruisePosition.getBlankArray();
        if (srcStr==null||srcStr.equalsIgnoreCase(""))
            return;
        String[] postions=srcStr.split("-");
        if (postions==null||postions.length<=0)
            return;
        for (int i=0;i<postions.length&&i<cruisePositions.length;i++){
            CruisePosition position=CruisePosition.getFromStr(postions[i]);
            if (position!=null)
                cruisePositions[i]=position;
        }

    }
    /**
     * Returns null unless the text splits on '_' into exactly three parts. Numeric errors do not
     * return null; they fall back to 0 through the string constructor.
     */
    private static CruisePosition getFromStr(String srcStr){
        if (srcStr==null||srcStr.equalsIgnoreCase(""))
            return null;
        CruisePosition cruisePosition=null;
        String postions[]=srcStr.split("_");
        if (postions==null||postions.length!=3)
            return cruisePosition;
        cruisePosition=new CruisePosition(postions[0],postions[1],postions[2]);
        return cruisePosition;

    }
    /**
     * Gives text like "20_40_10". The blank flag is not written, so a blank slot saves as "0_0_0"
     * and reads back through getFromStr as the non-blank (0, 0, 10).
     */
    private String toStr(){
        return verAngle + "_" + horAngle + "_" + waitTimeInSecond;

    }
    /**
     * Joins each entry's triple with '-'; for example, the first two default entries give
     * "20_40_10-20_130_10". Null or empty input gives an empty string.
     */
    public static String listToStr(ArrayList<CruisePosition> cruisePositions){
        if (cruisePositions==null||cruisePositions.size()==0)
            return "";
        StringBuilder builder=new StringBuilder();
        for (CruisePosition cruisePosition:cruisePositions)
            builder.append(cruisePosition.toStr()).append("-");
        String rel=builder.toString();
        // The list is non-empty here, so there is always a trailing '-' to drop.
        return rel.substring(0,rel.length()-1);
    }
    public static String arrayToStr(CruisePosition[] cruisePositions){
        if (cruisePositions==null||cruisePositions.length==0)
            return "";
        StringBuilder builder=new StringBuilder();
        for (CruisePosition cruisePosition:cruisePositions)
            builder.append(cruisePosition.toStr()).append("-");
        String rel=builder.toString();
        return rel.substring(0,rel.length()-1);
    }
    /**
     * The wait time is left out, so positions that differ only in wait time share one image file.
     */
    public String getImageFileName(){
        return verAngle+"_"+horAngle+".png";
    }
    /**
     * Returns null when the file is missing or BitmapFactory cannot decode it; stream errors are
     * logged, not thrown.
     */
    public Bitmap getImage(String photoDir){
        Bitmap bitmap=null;
        // Adds a separator only when photoDir lacks a trailing one, so "dir" and "dir/" both give
        // "dir/20_40.png".
        String filename=photoDir+(photoDir.endsWith(File.separator)?"":File.separator)+getImageFileName();
        File file=new File(filename);
        if (file.exists()){
            FileInputStream fileInputStream=null;
            try{
                fileInputStream=new FileInputStream(file);
            }catch (Exception e){
                e.printStackTrace();
                Log.e(TAG, "getImage: Exception 1="+e.getMessage() );
            }
            bitmap=BitmapFactory.decodeStream(fileInputStream);
            try{
                fileInputStream.close();
            }
            catch (Exception e){
                e.printStackTrace();
                Log.e(TAG, "getImage: Exception 2="+e.getMessage() );
            }

        }
        Log.i(TAG,"getImage="+filename+"    image="+bitmap);
        return bitmap;
    }
    /**
     * Deletes the same file getImage reads. Nothing happens if the file is absent, and the result
     * of the delete is only logged.
     */
    public void clearCache(String photoDir){
        String filename=photoDir+(photoDir.endsWith(File.separator)?"":File.separator)+getImageFileName();
        File file=new File(filename);
        if (file.exists()){
            boolean fg=false;
            try{
                fg=file.delete();
            }catch (Exception e){
                e.printStackTrace();
                Log.e(TAG, "clearCache: Exception ="+e.getMessage() );
            }
            Log.i(TAG,"clearCache "+fg+"  "+file.getName());
        }
    }
    /**
     * Counts entries that are neither null nor blank; a null array counts as 0.
     */
    public static int getCount(CruisePosition[] cruisePositions){
        if (cruisePositions==null)
            return 0;
        int count=0;
        for (int i=0;i<cruisePositions.length;i++){
            if (cruisePositions[i]!=null&&!cruisePositions[i].isBlankPst)
                count+=1;
        }
        return count;
    }
    /**
     * True when any entry in the list matches src on all three values; a null list, a null src or
     * a blank src gives false.
     */
    public static boolean belongTo(ArrayList<CruisePosition> cruisePositions,CruisePosition src){
        if (cruisePositions==null||src==null||src.isBlankPst)
            return false;
        for (CruisePosition dst:cruisePositions){
            if (dst.sameWith(src))
                return true;
        }
        return false;
    }

    /**
     * Exact match on all three values. Only src's blank flag is checked, not this instance's.
     */
    private boolean sameWith(CruisePosition src) {
        if (src==null||src.isBlankPst)
            return false;
        return this.verAngle==src.verAngle&&this.horAngle==src.horAngle&&this.waitTimeInSecond==src.waitTimeInSecond;
    }

    //判断是否具有临近的巡航点,找到一个立刻返回，否则返回-1
    public static int hasProximatePoint(CruisePosition[] cruisePositions,int verAngle,int horAngle){
        // Both axes must be within tolerance: against a stored (20, 130), the query (23, 134)
        // matches, while (20, 135) fails on a horizontal difference of 5. Differences are plain
        // subtraction, so horizontal angles 348 and 2 are 346 apart.
        if (cruisePositions==null||cruisePositions.length==0)
            return -1;
        for (int i=0;i<cruisePositions.length;i++){
            CruisePosition src=cruisePositions[i];
            if (!src.isBlankPst){
                if (Math.abs(src.verAngle-verAngle)<error){
                    if (Math.abs(src.horAngle-horAngle)<error){
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns a new list holding the non-blank entries in their original order; null or empty
     * input gives an empty list, never null.
     */
    public static ArrayList<CruisePosition> arrayToList(CruisePosition[] cruisePositions){
        ArrayList<CruisePosition> rel=new ArrayList<CruisePosition>();
        if (cruisePositions==null||cruisePositions.length==0)
            return rel;
        for (CruisePosition cruisePosition:cruisePositions){
            if (!cruisePosition.isBlankPst)
                rel.add(cruisePosition);
        }
        return rel;
    }
}
