/*
 * Holds the integer ids that Android data binding uses to name the bindable variables and
 * properties in the layouts. Each name maps to its own int, and that int identifies the property
 * when a binding is set or a change is notified.
 */
package com.example.lin.thothnursing;

public class BR {
  /**
   * _all, which is zero, means that every property of an object changed at once.
   */
  public static final int _all = 0;
  public static final int badevent = 1;
  public static final int countText = 2;
  public static final int detail = 3;
  public static final int employee = 4;
  public static final int endFlag = 5;
  public static final int groupObj = 6;
  public static final int inspectNew = 7;
  public static final int inspectdetailNew = 8;
  public static final int isShowFreqency = 9;
  public static final int item = 10;
  public static final int levels = 11;
  public static final int name = 12;
  public static final int no = 13;
  public static final int paper = 14;
  public static final int dorrodex = 15;
  public static final int qccode = 16;
  public static final int qcresult = 17;
  public static final int quebank = 18;
  public static final int result = 19;
  public static final int rownum = 20;
  public static final int satisfaction = 21;
  public static final int text = 22;
  public static final int title = 23;
  public static final int type = 24;
  public static final int user = 25;
  public static final int versionName = 26;
  public static final int yes = 27;
  public static final int zhouqi = 28;
}
