/*
 * Holds the zone as four float edges and converts them to and from a set of corner Points.
 */
package com.brimelio.homeinsurance.ui.camera_zones;

import android.graphics.Point;

public class ZonePoints {
    public float top;
    public float left;
    public float right;
    public float bottom;

    /**
     * Edges are truncated to int and returned as top-left, top-right, bottom-left, bottom-right.
     */
    public Point[] getAsPoints() {
        int pLeft = (int) left;
        int pTop = (int) top;
        int pRight = (int) right;
        int pBottom = (int) bottom;

        Point[] points = new Point[4];
        points[0] = new Point(pLeft, pTop);
        points[1] = new Point(pRight, pTop);
        points[2] = new Point(pLeft, pBottom);
        points[3] = new Point(pRight, pBottom);
        return points;
    }

    /**
     * Takes the bounding box of all the points, seeded from the first; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setFromPoints(Point[] points) {
        left = points[0].x;
        top = points[0].y;
        right = points[0].x;
        bottom = points[0].y;
        for (Point point : points) {
            left = left > point.x ? point.x : left;
            top = top > point.y ? point.y : top;
            right = right < point.x ? point.x : right;
            bottom = bottom < point.y ? point.y : bottom;
        }
    }
}
