/*
 * Holds app-wide static state shared across screens: the signed-in user, current class, selected
 * student, bound box, current course and cached screen size, next to fixed paging and limit
 * constants. The mutable fields are plain statics, so each stays null or at its default until some
 * screen assigns it.
 */
package com.melrenex.teacher.utils;

import android.app.Activity;

import com.melrenex.teacher.pojo.BoxSchoolInfo;
import com.melrenex.teacher.pojo.CourseItem;
import com.melrenex.teacher.pojo.KinderClass;
import com.melrenex.teacher.pojo.StudentItem;
import com.melrenex.teacher.pojo.UserInfo;

public class CommonData
{
	public static final boolean BIND_BOX_CONNECT = true;
	public static String BOX_COURSE_VERSION;
	public static final int COURSE_DETAIL_PAGE_CLASS_CNT = 20;
	
	public static final int PAGE_SERVER_DATA_CNT = 20;
	public static final int MAX_PAGE_SERVER_DATA = 10;
	
	public static UserInfo mUserInfo;
	public static KinderClass mCurClass; 
	public static StudentItem mCurSelStudent;	//当前选中的学生
	public static BoxSchoolInfo bindBoxInfo;
	
	public static final int MAX_CLASS_NUMBER = 3;
	public static final int MAX_POST_PICS = 9;

	public static int WiFi_NetWork_Idx = -1;
	public static String WiFi_NetWork_SSID = "";
	
	public static boolean hasShowJiFenPop = false;
	public static CourseItem curCourse;
	
	public static int SCREENWDH;
	public static int SCREENHGT;

	/**
	 * Fills SCREENWDH and SCREENHGT from the activity's content area; both read 0 until this is
	 * called.
	 */
	public static void getScreenSize(Activity ctx)
	{
		SCREENWDH = CommonUtil.getActivityContentWidth(ctx);
		SCREENHGT = CommonUtil.getActivityContentHeight(ctx);
	}
	
	public static String CONNECT_BOX_TYPE = "1";
	
}
