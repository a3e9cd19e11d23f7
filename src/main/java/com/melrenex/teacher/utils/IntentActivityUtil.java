/*
 * Wraps Activity.startActivity and startActivityForResult. Each helper builds an explicit Intent
 * for a target activity class, stores its arguments under the fixed key strings declared below,
 * and starts it. Sender and receiver therefore agree only through those keys and the value types.
 * Results from the ForResult variants come back to the calling activity's onActivityResult with
 * the request code that was passed in. A few helpers go outside the app instead: a browser
 * activity, a phone call, a map web page, or apps that accept shared text. No state is kept
 * between calls.
 */
package com.melrenex.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.melrenex.teacher.activity.TrainWebviewActivity;
import com.melrenex.teacher.activity.WebviewSiteActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Intent跳转的Activity工具方法
 * 
 */
public class IntentActivityUtil
{
	/**
	 * Request codes that come back as requestCode in onActivityResult; the values differ so the
	 * caller can tell which photo request has returned.
	 */
	public static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	public static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	public static final int PHOTO_REQUEST_CUT = 3;// 结果

	// 请求参数,String
	public static String STRINGARRAY_PARAM = "STRINGARRAYPARAM";
	/**
	 * Extra keys shared by these helpers and the receiving activities. A receiver must read a
	 * value with the same key and the same type it was written with, for example
	 * getStringExtra(STRING_PARAM) for the first string. The 2 variants let two values of one type
	 * travel in the same Intent.
	 */
	public static String STRING_PARAM = "STRINGPARAM";
	public static String STRING_PARAM2 = "STRINGPARAM2";
	public static String INT_PARAME = "INTPARAM";
	public static String INT_PARAME2 = "INTPARAM2";
	public static String LONG_PARAME = "LONGPARAM";
	public static String LONG_PARAME2 = "LONGPARAM2";
	public static String FLOAT_PARAME = "FLOATPARAM";
	public static String FLOAT_PARAME2 = "FLOATPARAM2";
	public static String BOOLEAN_PARAME = "BOOLEANPARAM";
	public static String BOOLEAN_PARAME2 = "BOOLEANPARAM2";
	public static String BUNDLE_PARAME = "BUNDLEPARAME";
	public static String OBJECT_PARAME = "OBJECTPARAME";
	public static String OBJECT_PARAME_ARRAY = "OBJECTPARAMEARR";
	public static String TRAN_DATA = "TRAN_DATA";

	public static int TO_START_CLASS = 1;
	public static int TO_JOINT_CLASS = 2;
	public static int TO_BIND_BOX = 3;
	public static String REQ_SELECT_INDEX = "REQ_SELECT_INDEX";

	/**
	 * 跳转到Activity,无数据传递
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 */
	public static void toActivity(Activity activity, Class<?> classname)
	{
		// Explicit intent built from the activity as context, with no extras, so the target gets
		// an Intent whose getExtras() is null.
		activity.startActivity(new Intent(activity, classname));
	}
	
	/**
	 * 跳转到Activity,传递Bundle数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 */
	public static void toActivityBundle(Activity activity, Class<?> classname,
			Bundle mBundle)
	{
		Intent intent = new Intent(activity, classname);
		// putExtras copies every mapping in the bundle into the intent's extras, so the receiver
		// reads them with the bundle's own keys, not the constants of this class.
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}

	/**
	 * 带结果的Intent跳转
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param request_code
	 *            请求码
	 */
	public static void toActivityForResult(Activity activity,
			Class<?> classname, int request_code)
	{
		// No extras are attached; the result arrives later in this activity's onActivityResult,
		// tagged with request_code.
		activity.startActivityForResult(
				new Intent(activity, classname),
				request_code);
	}
	
	/**
	 * 传递json数据的跳转,暂未实现,调用时不做任何操作
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param jsonStr
	 *            json数据
	 */
	public static void toActivityForJson(Activity activity,
			Class<?> classname, String jsonStr )
	{
	}
	
	/**
	 * 用外部浏览器打开URL
	 */
	public static void toBrowserActivity(Context ctx, String url)
	{
		// Uri.parse does not validate, so a malformed url only surfaces when the target activity
		// tries to load it.
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url)); 
		// The explicit class name routes the VIEW intent to that one browser component rather than
		// letting the system pick a handler; startActivity throws ActivityNotFoundException where
		// no such component is installed.
		it.setClassName("com.android.browser",  "com.android.browser.BrowserActivity"); 
		ctx.startActivity(it); 
	}

	/**
	 * 跳转到应用内部的完整浏览器打开URL
	 */
	public static void toBrowserInAPPActivity(Activity activity, String title, String url)
	{
		// The title travels under STRING_PARAM and the url under STRING_PARAM2, so the receiving
		// activity must read them in that order.
		toActivityStr2Param(activity, WebviewSiteActivity.class, title, url);
	}

	/**
	 * 跳转到应用内部的培训页面打开URL
	 */
	public static void toTrainInAPPActivity(Activity activity, String title, String url)
	{
		// Same key layout as toBrowserInAPPActivity, only the target class differs: the title
		// under STRING_PARAM, the url under STRING_PARAM2.
		toActivityStr2Param(activity, TrainWebviewActivity.class, title, url);
	}
	/**
	 * 跳转到Activity,传递JSONArray数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 */
	public static void toActivityForJsonArray(Activity activity,
			Class<?> classname, String jsonArrayStr, boolean bHasMore)
	{
		Intent intent = new Intent(activity, classname);
		Bundle b = new Bundle();
		// The JSON text is passed as a plain String under TRAN_DATA and is not parsed here; the
		// receiver parses it and reads the flag with getBoolean(BOOLEAN_PARAME).
		b.putString(TRAN_DATA, jsonArrayStr);
		b.putBoolean(BOOLEAN_PARAME, bHasMore);
		intent.putExtras(b);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递String数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param
	 *            要传递的String参入
	 */
	public static void toActivityStrParam(Activity activity,
			Class<?> classname, String param)
	{
		Intent intent = new Intent(activity, classname);
		// Read on the other side with getStringExtra(STRING_PARAM), which gives null if the key is
		// absent.
		intent.putExtra(IntentActivityUtil.STRING_PARAM, param);
		activity.startActivity(intent);
	}

	/**
	 * 跳转到Activity,传递String,String数据
	 *
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param1
	 *            要传递的String参入
	 * @param param2
	 *            要传递的String参入
	 */
	public static void toActivityStr2Param(Activity activity,
										   Class<?> classname, String param1, String param2)
	{
		Intent intent = new Intent(activity, classname);
		// Order matters: param1 is always STRING_PARAM and param2 is STRING_PARAM2.
		intent.putExtra(IntentActivityUtil.STRING_PARAM, param1);
		intent.putExtra(IntentActivityUtil.STRING_PARAM2, param2);
		activity.startActivity(intent);
	}

	/**
	 * 跳转到Activity,传递String,String,boolean数据
	 *
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param1
	 *            要传递的String参入
	 * @param param2
	 *            要传递的String参入
	 * @param param3
	 *            要传递的boolean参入
	 */
	public static void toActivityStr2BooleanParam(Activity activity,
										   Class<?> classname, String param1, String param2, boolean param3)
	{
		Intent intent = new Intent(activity, classname);
		intent.putExtra(IntentActivityUtil.STRING_PARAM, param1);
		intent.putExtra(IntentActivityUtil.STRING_PARAM2, param2);
		// Same string layout as toActivityStr2Param, plus the flag under BOOLEAN_PARAME; the
		// receiver reads it with getBooleanExtra and a default.
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME, param3);

		activity.startActivity(intent);
	}

	/**
	 * 跳转到Activity,传递String,String,boolean,boolean数据
	 *
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param1
	 *            要传递的String参入
	 * @param param2
	 *            要传递的String参入
	 * @param param3
	 *            要传递的boolean参入
	 * @param param4
	 *            要传递的boolean参入
	 */
	public static void toActivityStr2Boolean2Param(Activity activity,
												  Class<?> classname, String param1, String param2, boolean param3, boolean param4)
	{
		Intent intent = new Intent(activity, classname);
		intent.putExtra(IntentActivityUtil.STRING_PARAM, param1);
		intent.putExtra(IntentActivityUtil.STRING_PARAM2, param2);
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME, param3);
		// The second flag uses BOOLEAN_PARAME2, so the two booleans stay distinguishable.
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME2, param4);

		activity.startActivity(intent);
	}

	/**
	 * 跳转到Activity,传递String,String,boolean,int数据
	 *
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param1
	 *            要传递的String参入
	 * @param param2
	 *            要传递的String参入
	 * @param param3
	 *            要传递的boolean参入
	 * @param param4
	 *            要传递的int参入
	 */
	public static void toActivityStr2BooleanIntParam(Activity activity,
												   Class<?> classname, String param1, String param2, boolean param3, int param4)
	{
		Intent intent = new Intent(activity, classname);
		intent.putExtra(IntentActivityUtil.STRING_PARAM, param1);
		intent.putExtra(IntentActivityUtil.STRING_PARAM2, param2);
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME, param3);
		// The int goes under INT_PARAME, the same key used by toActivityIntParam, so one receiver
		// can handle both kinds of launch.
		intent.putExtra(IntentActivityUtil.INT_PARAME, param4);

		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递int数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param
	 *            要传递的int参入
	 */
	public static void toActivityIntParam(Activity activity,
			Class<?> classname, int param)
	{
		Intent intent = new Intent(activity, classname);
		// Stored as an int extra; getIntExtra(INT_PARAME, default) returns the default when the
		// key is missing.
		intent.putExtra(IntentActivityUtil.INT_PARAME, param);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递long数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param
	 *            要传递的long参入
	 */
	public static void toActivityLongParam(Activity activity,
			Class<?> classname, long param)
	{
		Intent intent = new Intent(activity, classname);
		// Stored as a long. Extras are typed, so reading this key with getIntExtra returns the
		// default instead of the value; use getLongExtra.
		intent.putExtra(IntentActivityUtil.LONG_PARAME, param);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递boolean数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param
	 *            要传递的boolean参入
	 */
	public static void toActivityBooleanParam(Activity activity,
			Class<?> classname, boolean param)
	{
		Intent intent = new Intent(activity, classname);
		// Stored as a boolean; a receiver reading with getBooleanExtra(BOOLEAN_PARAME, false)
		// cannot tell false from a missing value.
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME, param);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递boolean数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param
	 *            要传递的boolean参入
	 */
	public static void toActivityBoolean2Param(Activity activity,
			Class<?> classname, boolean param, boolean param2)
	{
		Intent intent = new Intent(activity, classname);
		// The first flag goes under BOOLEAN_PARAME and the second under BOOLEAN_PARAME2.
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME, param);
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME2, param2);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递String,boolean数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param strparam
	 *            要传递的String参入
	 * @param param
	 *            要传递的boolean参入
	 */
	public static void toActivityStrBoolParam(Activity activity,
			Class<?> classname, String strparam, boolean param)
	{
		Intent intent = new Intent(activity, classname);
		// The string and the flag use the first key of each type, matching the single-value
		// helpers.
		intent.putExtra(IntentActivityUtil.STRING_PARAM, strparam);
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME, param);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递float,float数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param
	 *            要传递的float参入
	 * @param param2
	 *            要传递的float参入
	 */
	public static void toActivityFloat2Param(Activity activity,
			Class<?> classname, float param, float param2)
	{
		Intent intent = new Intent(activity, classname);
		// Floats must be read with getFloatExtra; reading them as double or int yields the
		// default.
		intent.putExtra(IntentActivityUtil.FLOAT_PARAME, param);
		intent.putExtra(IntentActivityUtil.FLOAT_PARAME2, param2);
		activity.startActivity(intent);
	}

	/**
	 * 跳转到Activity,传递boolean数据,并取得返回数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param
	 *            要传递的boolean参入
	 */
	public static void toActivityForResultBooleanParam(Activity activity,
			Class<?> classname, int requestCode, boolean param)
	{
		Intent intent = new Intent(activity, classname);
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME, param);
		// Uses the same key as toActivityBooleanParam, so the started activity reads the flag the
		// same way whether or not a result is expected.
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 跳转到Activity,传递int数据,并取得返回数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param param
	 *            要传递的int参入
	 */
	public static void toActivityForResultIntParam(Activity activity,
			Class<?> classname, int requestCode, int param)
	{
		Intent intent = new Intent(activity, classname);
		// The request code and the int argument are separate: only param goes into the Intent, and
		// requestCode stays with the caller for onActivityResult.
		intent.putExtra(IntentActivityUtil.INT_PARAME, param);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转到Activity,传递String,long,long数据
	 * 
	 * @param strparam
	 *            要传递的String参数
	 * @param longparam
	 *            要传递的long参入
	 * @param longparam2
	 *            要传递的long参入
	 */
	public static void toActivityStrLong2Param(Activity activity,
			Class<?> classname, String strparam, long longparam, long longparam2)
	{
		Intent intent = new Intent(activity, classname);
		intent.putExtra(IntentActivityUtil.STRING_PARAM, strparam);
		intent.putExtra(IntentActivityUtil.LONG_PARAME, longparam);
		// The two longs use LONG_PARAME and LONG_PARAME2 in argument order.
		intent.putExtra(IntentActivityUtil.LONG_PARAME2, longparam2);

		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递String,int数据
	 * 
	 * @param strparam
	 *            要传递的String参数
	 * @param intparam
	 *            要传递的int参入
	 */
	public static void toActivityStrIntParam(Activity activity,
			Class<?> classname, String strparam,
			int intparam)
	{
		Intent intent = new Intent(activity, classname);
		// Same keys as toActivityStrIntParamForResult, so one receiver serves both.
		intent.putExtra(IntentActivityUtil.STRING_PARAM, strparam);
		intent.putExtra(IntentActivityUtil.INT_PARAME, intparam);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递String,int数据,并取得返回数据
	 * 
	 * @param strparam
	 *            要传递的String参数
	 * @param intparam
	 *            要传递的int参入
	 * @param requestCode
	 * 			       请求码
	 */
	public static void toActivityStrIntParamForResult(Activity activity,
			Class<?> classname, String strparam,
			int intparam, int requestCode)
	{
		Intent intent = new Intent(activity, classname);
		// strparam is stored under STRING_PARAM and intparam under INT_PARAME; requestCode is not
		// stored and only tags the result.
		intent.putExtra(IntentActivityUtil.STRING_PARAM, strparam);
		intent.putExtra(IntentActivityUtil.INT_PARAME, intparam);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 跳转到Activity,传递String数据,并取得返回数据
	 * 
	 * @param strparam
	 *            要传递的String参数
	 * @param requestCode
	 * 			       请求码
	 */
	public static void toActivityStrParamForResult(Activity activity,
			Class<?> classname, String strparam,
			int requestCode)
	{
		Intent intent = new Intent(activity, classname);
		// Same extra as toActivityStrParam; only the way the activity is started differs.
		intent.putExtra(IntentActivityUtil.STRING_PARAM, strparam);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 跳转到Activity,传递JSONArray数据,并取得返回数据
	 * 
	 * @param jsonArrayStr
	 *            要传递的JSONArray字符串
	 * @param requestCode
	 * 			       请求码
	 */
	public static void toAcitvityJSONArrayForResult(Activity activity,
			Class<?> classname, String jsonArrayStr,
			int requestCode)
	{
		Intent intent = new Intent(activity, classname);
		Bundle b = new Bundle();
		// Same TRAN_DATA key as toActivityForJsonArray but without the BOOLEAN_PARAME flag, so a
		// shared receiver gets false from getBoolean there.
		b.putString(TRAN_DATA, jsonArrayStr);
		intent.putExtras(b);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转到Activity,传递String,String数据,并取得返回数据
	 *
	 * @param requestCode
	 * 			       请求码
	 * @param strParam1
	 *            要传递的String参数
	 * @param strParam2
	 *            要传递的String参数
	 */
	public static void toAcitvityForResultStr2param(Activity activity,
												  Class<?> classname, int requestCode,
												  String strParam1, String strParam2)
	{
		Intent intent = new Intent(activity, classname);
		// strParam1 goes under STRING_PARAM and strParam2 under STRING_PARAM2, although
		// requestCode comes before them in the argument list.
		intent.putExtra(IntentActivityUtil.STRING_PARAM, strParam1);
		intent.putExtra(IntentActivityUtil.STRING_PARAM2, strParam2);
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 跳转到Activity,传递int,boolean数据
	 * 
	 * @param id
	 *            要传递的Activity Index参数
	 * @param param
	 *            要传递的boolean参入
	 */
	public static void toActivityIntBooleanParam(Activity activity,
			Class<?> classname, int id, boolean param)
	{
		Intent intent = new Intent(activity, classname);
		// The id uses the general INT_PARAME key, not a dedicated index key.
		intent.putExtra(IntentActivityUtil.INT_PARAME, id);
		intent.putExtra(IntentActivityUtil.BOOLEAN_PARAME, param);
		activity.startActivity(intent);
	}

	/**
	 * 跳转到Activity,传递Parcelable类型数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param obj
	 *            要传递的parcelable参入
	 */
	public static void toActivityParcelableParam(Activity activity,
			Class<?> classname, Parcelable obj)
	{
		Intent intent = new Intent(activity, classname);
		Bundle mBundle = new Bundle();
		// Read with getParcelable(OBJECT_PARAME). The Serializable helper uses the same key, so
		// the receiver must know which kind it was sent.
		mBundle.putParcelable(IntentActivityUtil.OBJECT_PARAME, obj);
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}

	/**
	 * 跳转到Activity,传递Parcelable类型数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param obj
	 *            要传递的parcelable参入
	 */
	public static void toAcitvityForResultParcelableParam(Activity activity,
			Class<?> classname, int requestCode, Parcelable obj)
	{
		Intent intent = new Intent(activity, classname);
		Bundle mBundle = new Bundle();
		// Same bundle layout as toActivityParcelableParam, started for a result with requestCode.
		mBundle.putParcelable(IntentActivityUtil.OBJECT_PARAME, obj);
		intent.putExtras(mBundle);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转到Activity,传递Serializable类型数据
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param obj
	 *            要传递的Serializable参入
	 */
	public static void toActivitySerializableParam(Activity activity,
			Class<?> classname, Serializable obj)
	{
		Intent intent = new Intent(activity, classname);
		Bundle mBundle = new Bundle();
		// Read with getSerializable(OBJECT_PARAME) and cast to the expected type.
		mBundle.putSerializable(IntentActivityUtil.OBJECT_PARAME, obj);
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递Parcelable类型数据ArrayList
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param obj
	 *            要传递的parcelable参入
	 */
	public static void toActivityParcelableArrayParam(Activity activity,
			Class<?> classname, ArrayList<? extends Parcelable> obj)
	{
		Intent intent = new Intent(activity, classname);
		Bundle mBundle = new Bundle();
		// Read with getParcelableArrayList(OBJECT_PARAME_ARRAY); the elements are written through
		// their own Parcelable code.
		mBundle.putParcelableArrayList(
				IntentActivityUtil.OBJECT_PARAME_ARRAY, obj);
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}

	/**
	 * 跳转到Activity,传递Serializable类型数据ArrayList
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param obj
	 *            要传递的Serializable参入
	 */
	public static void toActivitySerializableArrayParam(Activity activity,
			Class<?> classname, ArrayList<? extends Serializable> obj)
	{
		Intent intent = new Intent(activity, classname);
		Bundle mBundle = new Bundle();
		// ArrayList is itself Serializable, so the whole list is stored as one Serializable value;
		// read it with getSerializable and cast it back to the list type.
		mBundle.putSerializable(IntentActivityUtil.OBJECT_PARAME_ARRAY,
				obj);

		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递Object类型数据ArrayList
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param obj
	 *            要传递的Object参入
	 */
	public static void toActivityObjArrayParam(Activity activity,
			Class<?> classname, ArrayList<Object> obj)
	{
		Intent intent = new Intent(activity, classname);
		Bundle mBundle = new Bundle();
		// The list is stored as one Serializable value, so every element must also be Serializable
		// when the bundle is marshalled to start the activity.
		mBundle.putSerializable(IntentActivityUtil.OBJECT_PARAME_ARRAY,
				obj);
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}

	/**
	 * 跳转到Activity,传递String类型数据ArrayList
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param obj
	 *            要传递的String参入
	 */
	public static void toActivityStringArrayParam(Activity activity,
			Class<?> classname, ArrayList<String> obj)
	{
		Intent intent = new Intent(activity, classname);
		Bundle mBundle = new Bundle();
		// Read with getStringArrayList(STRINGARRAY_PARAM).
		mBundle.putStringArrayList(IntentActivityUtil.STRINGARRAY_PARAM,
				obj);
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}
	
	/**
	 * 跳转到Activity,传递String类型数据ArrayList,int
	 * 
	 * @param classname
	 *            要跳转到的Activity Class
	 * @param obj
	 *            要传递的String参入
	 */
	public static void toActivityStringArrayIntParam(Activity activity,
			Class<?> classname, ArrayList<String> obj,int pos)
	{
		Intent intent = new Intent(activity, classname);
		Bundle mBundle = new Bundle();
		mBundle.putStringArrayList(IntentActivityUtil.STRINGARRAY_PARAM,obj);
		// pos sits in the same bundle under INT_PARAME, for example the index of the entry to show
		// first, and is read with getIntExtra(INT_PARAME, default).
		mBundle.putInt( IntentActivityUtil.INT_PARAME, pos );
		intent.putExtras(mBundle);
		activity.startActivity(intent);
	}
	
	/**
	 * 直接拨打电话
	 * 
	 * @param phoneNum
	 *            要传递的手机电话参数
	 */
	public static void callPhone(Activity activity, String phoneNum)
	{
		// ACTION_CALL places the call at once, with no dial screen in between, and needs the
		// CALL_PHONE permission; for example "123" becomes the URI tel:123.
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + phoneNum));
		activity.startActivity(intent);
	}
	
	/**
	 * 通过百度地图网页显示对应地址
	 * 
	 * @param strAddress
	 *            地址
	 */
	public static void toBaiduMapActivity(Activity activity,
			String strAddress)
	{
		// 百度地图url
		String strUrl = "http://api.map.baidu.com/geocoder?address=%1$s&output=html";
		// Uri.encode escapes the address for a query, so "A B" becomes "A%20B", and String.format
		// puts it in place of %1$s.
		final Uri uri = Uri.parse(String.format(strUrl, Uri.encode(strAddress)));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setData(uri);
		activity.startActivity(intent);
	}
	
	/**
	 * 通过系统分享发送文本
	 * 
	 * @param str
	 *            需要分享的字符串
	 */
	public static void toShare(Activity activity, String str)
	{
		// An implicit ACTION_SEND of type text/plain; the system offers or picks whichever app
		// handles plain text, and the string goes in EXTRA_TEXT.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, str);
		sendIntent.setType("text/plain");
		activity.startActivity(sendIntent);
	}
}
