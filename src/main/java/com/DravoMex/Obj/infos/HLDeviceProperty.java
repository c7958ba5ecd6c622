/*
 * Process-wide holder of string property ids, reached through getInstance. Each field holds a
 * string equal to its own field name, such as P1 holding "P1", and nothing assigns the fields
 * again, so each getter always returns that same text. Callers match incoming ids with equals
 * against these values, as HLDeviceInfo.initInfoFromProperty does with P1 to P5. The ids fall into
 * numbered groups: P1 to P10, P1001 to P1016, P1301 to P1337, P1346, P1501 to P1505, P1601 and
 * P1611 to P1614.
 */
package com.DravoMex.Obj.infos;

public class HLDeviceProperty {
	
	/**
	 * Created on the first getInstance call and then kept for the life of the process.
	 */
	private static HLDeviceProperty instance = null;
	
	private HLDeviceProperty() {
		
	}
	/**
	 * Lazy creation: the first call builds the instance and every later call returns that same
	 * object. The check and the assignment are not synchronized.
	 */
	public static HLDeviceProperty getInstance() {
		if (instance == null) {
			instance = new HLDeviceProperty();
		}
		return instance;
	}
	
	/**
	 * Sixteen consecutive ids from P1001 to P1016, each returned by a public getter of the same
	 * suffix.
	 */
	private String P1001 = "P1001";
	private String P1002 = "P1002";
	private String P1003 = "P1003";
	private String P1004 = "P1004";
	private String P1005 = "P1005";
	private String P1006 = "P1006";
	private String P1007 = "P1007";
	private String P1008 = "P1008";
	private String P1009 = "P1009";
	private String P1010 = "P1010";
	private String P1011 = "P1011";
	private String P1012 = "P1012";
	private String P1013 = "P1013";
	private String P1014 = "P1014";
	private String P1015 = "P1015";
	private String P1016 = "P1016";

	public String getP1001() {
		return P1001;
	}
	public String getP1002() {
		return P1002;
	}
	public String getP1003() {
		return P1003;
	}
	public String getP1004() {
		return P1004;
	}
	public String getP1005() {
		return P1005;
	}
	public String getP1006() {
		return P1006;
	}
	public String getP1007() {
		return P1007;
	}
	public String getP1008() {
		return P1008;
	}
	public String getP1009() {
		return P1009;
	}
	public String getP1010() {
		return P1010;
	}
	public String getP1011() {
		return P1011;
	}
	public String getP1012() {
		return P1012;
	}
	public String getP1013() {
		return P1013;
	}
	public String getP1014() {
		return P1014;
	}
	public String getP1015() {
		return P1015;
	}
	public String getP1016() {
		return P1016;
	}

	/**
	 * Twenty ids from P1301 to P1320 with public getters. The series continues below through
	 * P1329, and then P1330 to P1337 come later with private getters.
	 */
	private String P1301 = "P1301";
	private String P1302 = "P1302";
	private String P1303 = "P1303";
	private String P1304 = "P1304";
	private String P1305 = "P1305";
	private String P1306 = "P1306";
	private String P1307 = "P1307";
	private String P1308 = "P1308";
	private String P1309 = "P1309";
	private String P1310 = "P1310";
	private String P1311 = "P1311";
	private String P1312 = "P1312";
	private String P1313 = "P1313";
	private String P1314 = "P1314";
	private String P1315 = "P1315";
	private String P1316 = "P1316";
	private String P1317 = "P1317";
	private String P1318 = "P1318";
	private String P1319 = "P1319";
	private String P1320 = "P1320";
	
	public String getP1301() {
		return P1301;
	}
	public String getP1302() {
		return P1302;
	}
	public String getP1303() {
		return P1303;
	}
	public String getP1304() {
		return P1304;
	}
	public String getP1305() {
		return P1305;
	}
	public String getP1306() {
		return P1306;
	}
	public String getP1307() {
		return P1307;
	}
	public String getP1308() {
		return P1308;
	}
	public String getP1309() {
		return P1309;
	}
	public String getP1310() {
		return P1310;
	}
	public String getP1311() {
		return P1311;
	}
	public String getP1312() {
		return P1312;
	}
	public String getP1313() {
		return P1313;
	}
	public String getP1314() {
		return P1314;
	}
	public String getP1315() {
		return P1315;
	}
	public String getP1316() {
		return P1316;
	}
	public String getP1317() {
		return P1317;
	}
	public String getP1318() {
		return P1318;
	}
	public String getP1319() {
		return P1319;
	}
	public String getP1320() {
		return P1320;
	}

	/**
	 * Short ids P1 to P10. Only these are used by HLDeviceInfo.initInfoFromProperty in the code
	 * shown.
	 */
	private String P1 = "P1";
	private String P2 = "P2";
	private String P3 = "P3";
	private String P4 = "P4";
	private String P5 = "P5";
	private String P6 = "P6";
	private String P7 = "P7";
	private String P8 = "P8";
	private String P9 = "P9";
	private String P10 = "P10";
	public String getP1() {
		return P1;
	}
	public String getP2() {
		return P2;
	}
	public String getP3() {
		return P3;
	}
	public String getP4() {
		return P4;
	}
	public String getP5() {
		return P5;
	}
	public String getP6() {
		return P6;
	}
	public String getP7() {
		return P7;
	}
	public String getP8() {
		return P8;
	}
	public String getP9() {
		return P9;
	}
	public String getP10() {
		return P10;
	}
	
	/**
	 * The 13xx series continues with P1321 to P1329, split into blocks of five, three and one, all
	 * with public getters.
	 */
	private String P1321 = "P1321";
	private String P1322 = "P1322";
	private String P1323 = "P1323";
	private String P1324 = "P1324";
	private String P1325 = "P1325";
	
	public String getP1321() {
		return P1321;
	}
	public String getP1322() {
		return P1322;
	}
	public String getP1323() {
		return P1323;
	}
	public String getP1324() {
		return P1324;
	}
	public String getP1325() {
		return P1325;
	}
	
	private  String P1326 = "P1326";
	private  String P1327 = "P1327";
	private  String P1328 = "P1328";
	
	public String getP1326() {
		return P1326;
	}
	public String getP1327() {
		return P1327;
	}
	public String getP1328() {
		return P1328;
	}
	
	private String P1329 = "P1329";
	public String getP1329() {
		return P1329;
	}
	
	/**
	 * A single id outside the running 13xx sequence, with a public getter.
	 */
	private String P1346 = "P1346";
	public String getP1346() {
		return P1346;
	}
	
	
	
	/**
	 * Five ids P1501 to P1505. Their getters are private, so code outside this class cannot read
	 * them.
	 */
	private String P1501 = "P1501";
	private String P1502 = "P1502";
	private String P1503 = "P1503";
	private String P1504 = "P1504";
	private String P1505 = "P1505";
	
	private String getP1501() {
		return P1501;
	}
	private String getP1502() {
		return P1502;
	}
	private String getP1503() {
		return P1503;
	}
	private String getP1504() {
		return P1504;
	}
	private String getP1505() {
		return P1505;
	}
	
	/**
	 * P1330 to P1337 have private getters, unlike the public P1301 to P1329 getters above.
	 */
	private String P1330 = "P1330";
	private String P1331 = "P1331";
	private String P1332 = "P1332";
	private String P1333 = "P1333";
	private String P1334 = "P1334";
	private String P1335 = "P1335";
	private String P1336 = "P1336";
	private String P1337 = "P1337";
	
	private String getP1330() {
		return P1330;
	}
	private String getP1331() {
		return P1331;
	}
	private String getP1332() {
		return P1332;
	}
	private String getP1333() {
		return P1333;
	}
	private String getP1334() {
		return P1334;
	}
	private String getP1335() {
		return P1335;
	}
	private String getP1336() {
		return P1336;
	}
	private String getP1337() {
		return P1337;
	}
	
	/**
	 * P1601 and P1611 to P1614 also have private getters, so they too can be read only from inside
	 * this class.
	 */
	private String P1601 = "P1601";
	
	private String P1611 = "P1611";
	private String P1612 = "P1612";
	private String P1613 = "P1613";
	private String P1614 = "P1614";
	
	private String getP1601() {
		return P1601;
	}
	
	private String getP1611() {
		return P1611;
	}
	private String getP1612() {
		return P1612;
	}
	private String getP1613() {
		return P1613;
	}
	private String getP1614() {
		return P1614;
	}
}
