/*
 * Converts a motion-detection zone between on-screen pixel corners and a percentage rectangle, in
 * both directions. On the way out, getBodyToSaveSwitchState reduces the drawn corner points to
 * their bounding box. It scales that box to percent of the stored screen size and wraps one
 * MotionZoneModel in a nested state map. On the way back, parseAttributesToPoints reads the zone
 * from a JSON attribute and scales it to four pixel corners. The screen width and height fields
 * are shared state read by the methods without an explicit size, so both entry points store a size
 * before converting, and all scaling is integer arithmetic that truncates.
 */
package com.brimelio.homeinsurance.viewmodels;

import android.content.Context;
import android.graphics.Point;

import com.DravoMex.CameraAPI.connection.ConnectControl;
import com.brimelio.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.core_data.backend.models.Attribute;
import uk.co.elnero.android.core_data.backend.models.MotionDetectionModel;
import uk.co.elnero.android.core_data.backend.models.MotionServicesModel;
import uk.co.elnero.android.core_data.backend.models.MotionStateModel;
import uk.co.elnero.android.core_data.backend.models.MotionZoneModel;

public class SelectActivityZoneViewModel extends BaseViewModel {
    /**
     * Camera MAC handed to ConnectControl.instance in getMotionZone; it starts empty and
     * setCameraMac ignores null, so it is never null.
     */
    private String cameraMac = "";
    /**
     * Screen size in pixels used as the 100 percent reference by getMotionZonesListModel and
     * percentToPixels; it must be non-zero before getMotionZonesListModel runs or its integer
     * division throws ArithmeticException.
     */
    private int screenWidth;
    private int screenHeight;
    public boolean thumbnailRefreshed;

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public SelectActivityZoneViewModel(Context context) {
        super(context);
    }


    /**
     * Stores the screen size first so that getMotionZonesListModel, and a later parseToPoints, use
     * the same reference; the result nests state, services, motion detection and a one-zone list
     * under the single key "state".
     */
    public HashMap<String, MotionStateModel> getBodyToSaveSwitchState(Point[] points, int screenWidth, int screenHeight, boolean isActivating, boolean isInside) {
        setScreenWidth(screenWidth);
        setScreenHeight(screenHeight);

        List<MotionZoneModel> zones = getMotionZonesListModel(points, isActivating, isInside);
        MotionDetectionModel motionDetectionModel = new MotionDetectionModel();
        motionDetectionModel.setMotionZoneModelList(zones);

        MotionServicesModel servicesModel = new MotionServicesModel();
        servicesModel.setMotionDetectionModel(motionDetectionModel);

        MotionStateModel motionStateModel = new MotionStateModel();
        motionStateModel.setServicesModel(servicesModel);

        HashMap<String, MotionStateModel> body = new HashMap<>();
        body.put("state", motionStateModel);
        return body;
    }

    /**
     * Same nesting as the other overload, but for a zone already in percent, so the stored screen
     * size is neither read nor changed; the given zone object is put into the list as it is.
     */
    public HashMap<String, MotionStateModel> getBodyToSaveSwitchState(MotionZoneModel zone) {
        List<MotionZoneModel> zones = new ArrayList<>();
        zones.add(zone);
        MotionDetectionModel motionDetectionModel = new MotionDetectionModel();
        motionDetectionModel.setMotionZoneModelList(zones);

        MotionServicesModel servicesModel = new MotionServicesModel();
        servicesModel.setMotionDetectionModel(motionDetectionModel);

        MotionStateModel motionStateModel = new MotionStateModel();
        motionStateModel.setServicesModel(servicesModel);

        HashMap<String, MotionStateModel> body = new HashMap<>();
        body.put("state", motionStateModel);
        return body;
    }

    public void setCameraMac(String cameraMac) {
        if (cameraMac != null) {
            this.cameraMac = cameraMac;
        }

    }

    /**
     * Works from the bounding box of the points, so any number of corners in any order gives the
     * same zone, and points must hold at least one entry. Example on a 1080 by 1920 screen with
     * corners (270, 480) and (810, 1440): x = 270*100/1080 = 25, y = 480*100/1920 = 25, w =
     * 540*100/1080 = 50, h = 960*100/1920 = 50.
     */
    public List<MotionZoneModel> getMotionZonesListModel(Point[] points, boolean isActivating, boolean isInside) {
        Point mLeftTopPoint = getLeftTopPoint(points);
        Point mRightBottomPoint = getRightBottomPoint(points);

        int x = getX(mLeftTopPoint, getScreenWidth());
        int y = getY(mLeftTopPoint, getScreenHeight());
        int w = getW(mRightBottomPoint, mLeftTopPoint, getScreenWidth());
        int h = getH(mRightBottomPoint, mLeftTopPoint, getScreenHeight());
        MotionZoneModel zone = new MotionZoneModel();
        zone.setxValue(x);
        zone.setyValue(y);
        zone.setWidth(w);
        zone.setHeight(h);
        // Mode and type go out as the strings "enable"/"disable" and "inside"/"outside"; getType
        // reads "inside" back.
        zone.setMode(isActivating ? "enable" : "disable");
        zone.setType(isInside ? "inside" : "outside");

        List<MotionZoneModel> zones = new ArrayList<>();
        zones.add(zone);

        return zones;
    }

    /**
     * Same bounding-box scaling, but against the given size without touching the stored one, and
     * mode and type are left unset.
     */
    public MotionZoneModel getMotionZonesListModelWithNewWidthAndHeight(Point[] points, int screenWidth, int screenHeight) {
        Point mLeftTopPoint = getLeftTopPoint(points);
        Point mRightBottomPoint = getRightBottomPoint(points);

        int x = getX(mLeftTopPoint, screenWidth);
        int y = getY(mLeftTopPoint, screenHeight);
        int w = getW(mRightBottomPoint, mLeftTopPoint, screenWidth);
        int h = getH(mRightBottomPoint, mLeftTopPoint, screenHeight);
        MotionZoneModel zone = new MotionZoneModel();
        zone.setxValue(x);
        zone.setyValue(y);
        zone.setWidth(w);
        zone.setHeight(h);
        return zone;
    }

    /**
     * Takes the smallest x and the smallest y separately, so the result need not be one of the
     * input points: for (10, 50) and (40, 20) it is (10, 20).
     */
    private Point getLeftTopPoint(Point[] points) {
        int leftX = points[0].x;
        int topY = points[0].y;
        for (int i = 1; i < points.length; i++) {
            if (points[i].x < leftX) {
                leftX = points[i].x;
            }

            if (points[i].y < topY) {
                topY = points[i].y;

            }
        }
        return new Point(leftX, topY);
    }

    /**
     * Largest x and largest y taken independently, mirroring getLeftTopPoint.
     */
    private Point getRightBottomPoint(Point[] points) {
        int rightX = points[0].x;
        int bottomY = points[0].y;
        for (int i = 1; i < points.length; i++) {
            if (points[i].x > rightX) {
                rightX = points[i].x;
            }
            if (points[i].y > bottomY) {
                bottomY = points[i].y;

            }
        }
        return new Point(rightX, bottomY);
    }

    /**
     * Integer division truncates: a left edge at 100 px on a 1080 px screen gives 10000/1080 = 9,
     * not 9.26.
     */
    private int getX(Point mLeftTopPoint, int screenWidth) {
        return mLeftTopPoint.x * 100 / screenWidth;
    }


    private int getY(Point mLeftTopPoint, int screenHeight) {
        return mLeftTopPoint.y * 100 / screenHeight;

    }

    /**
     * Width is measured between the two edges before scaling, so it is never negative for
     * bounding-box corners.
     */
    private int getW(Point mRightBottomPoint, Point mLeftTopPoint, int screenWidth) {
        return (mRightBottomPoint.x - mLeftTopPoint.x) * 100 / screenWidth;

    }

    private int getH(Point mRightBottomPoint, Point mLeftTopPoint, int screenHeight) {
        return (mRightBottomPoint.y - mLeftTopPoint.y) * 100 / screenHeight;
    }


    /**
     * Returns the first zone of the JSON list stored under the motion zone attribute key, stopping
     * at the first matching attribute; with no match it returns a new MotionZoneModel with its
     * default field values. An empty JSON list makes get(0) throw.
     */
    public MotionZoneModel parseValueString(List<Attribute> attributeList) {
        MotionZoneModel zone = new MotionZoneModel();

        Gson gson = new Gson();

        for (Attribute att : attributeList) {
            if (att.getId().equals(Constants.MOTION_ZONE_ATTRIBUTE_KEY)) {

                List<MotionZoneModel> zones = gson.fromJson(att.getValue(), new TypeToken<List<MotionZoneModel>>() {
                }.getType());
                zone = zones.get(0);
                return zone;
            }
        }

        return zone;
    }

    /**
     * Corners come in the order top-left, top-right, bottom-left, bottom-right, not clockwise.
     * Scaling back cannot undo the earlier truncation: percent 9 on 1080 px gives 9*1080/100 = 97,
     * not the 100 px first drawn.
     */
    public Point[] parseToPoints(MotionZoneModel zone) {
        Point topLeft = percentToPixels(zone.getxValue(), zone.getyValue());
        Point topRight = percentToPixels(zone.getxValue() + zone.getWidth(), zone.getyValue());
        Point bottomLeft = percentToPixels(zone.getxValue(), zone.getyValue() + zone.getHeight());
        Point bottomRight = percentToPixels(zone.getxValue() + zone.getWidth(), zone.getyValue() + zone.getHeight());
        return new Point[]{topLeft, topRight, bottomLeft, bottomRight};
    }

    /**
     * Same corners and order as parseToPoints, scaled to the given size instead of the stored one.
     */
    public Point[] parseToPointsWithNewWidthAndHeight(MotionZoneModel zone, int screenWidth, int screenHeight) {
        Point topLeft = percentToPixelsWithNewWidthAndHeight(zone.getxValue(), zone.getyValue(), screenWidth, screenHeight);
        Point topRight = percentToPixelsWithNewWidthAndHeight(zone.getxValue() + zone.getWidth(), zone.getyValue(), screenWidth, screenHeight);
        Point bottomLeft = percentToPixelsWithNewWidthAndHeight(zone.getxValue(), zone.getyValue() + zone.getHeight(), screenWidth, screenHeight);
        Point bottomRight = percentToPixelsWithNewWidthAndHeight(zone.getxValue() + zone.getWidth(), zone.getyValue() + zone.getHeight(), screenWidth, screenHeight);
        return new Point[]{topLeft, topRight, bottomLeft, bottomRight};
    }

    /**
     * Multiplies before dividing to keep precision; if the size fields were never set, every point
     * comes out at (0, 0).
     */
    private Point percentToPixels(int x, int y) {
        int outX = x * getScreenWidth() / 100;
        int outY = y * getScreenHeight() / 100;

        Point p = new Point(outX, outY);
        return p;
    }

    private Point percentToPixelsWithNewWidthAndHeight(int x, int y, int screenWidth, int screenHeight) {
        int outX = x * screenWidth / 100;
        int outY = y * screenHeight / 100;

        Point p = new Point(outX, outY);
        return p;
    }

    /**
     * Stores the size first because parseToPoints reads the fields rather than taking parameters.
     */
    public Point[] parseAttributesToPoints(List<Attribute> attributeList, int screenWidth, int screenHeight) {
        setScreenWidth(screenWidth);
        setScreenHeight(screenHeight);
        MotionZoneModel zone = parseValueString(attributeList);
        return parseToPoints(zone);
    }

    /**
     * True only when every point is at the origin, which also holds for an empty array; the first
     * point elsewhere ends the loop.
     */
    public boolean areNewPoints(Point[] p) {
        boolean flag = true;
        for (Point point : p) {
            if (point.x != 0 || point.y != 0) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * True when the first stored zone's type is "inside", and also true when no attribute matches,
     * so a missing zone counts as inside.
     */
    public boolean getType(List<Attribute> attributeList) {
        Gson gson = new Gson();

        for (Attribute att : attributeList) {
            if (att.getId().equals(Constants.MOTION_ZONE_ATTRIBUTE_KEY)) {
                List<MotionZoneModel> zones = gson.fromJson(att.getValue(), new TypeToken<List<MotionZoneModel>>() {
                }.getType());
                return zones.get(0).getType().equals("inside");
            }
        }
        return true;
    }

    /**
     * Depends on setCameraMac having been called with the camera's MAC, since the connection
     * object is looked up by that value.
     */
    public int[] getMotionZone() {
        return ConnectControl.instance(cameraMac).getAlarmAreaInfo();
    }

    /**
     * Gives 0 when inactive whatever isInside is, otherwise 1 for inside and 2 for outside.
     */
    public int getMotionZoneType(boolean isInside, boolean isActivate) {
        if (!isActivate) {
            return 0;
        } else {
            return isInside ? 1 : 2;
        }
    }
}
