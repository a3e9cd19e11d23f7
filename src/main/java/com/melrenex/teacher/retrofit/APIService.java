package com.melrenex.teacher.retrofit;

import com.melrenex.teacher.pojo.BoxSchoolInfo;
import com.melrenex.teacher.pojo.ClassNoticeItem;
import com.melrenex.teacher.pojo.ClassPicsTimeLine;
import com.melrenex.teacher.pojo.ClassWorkPojo;
import com.melrenex.teacher.pojo.GetJFRsp;
import com.melrenex.teacher.pojo.KinderClass;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.RspJFData;
import com.melrenex.teacher.pojo.SMSCodeRsp;
import com.melrenex.teacher.pojo.StudentDetail;
import com.melrenex.teacher.pojo.StudentItem;
import com.melrenex.teacher.pojo.TeacherItem;
import com.melrenex.teacher.pojo.TeacherJFList;
import com.melrenex.teacher.pojo.TeacherTodayJF;
import com.melrenex.teacher.pojo.UploadAvatarRsp;
import com.melrenex.teacher.pojo.UserInfo;
import com.melrenex.teacher.update.UpdateResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/** 所有API接口部分*/
public interface APIService {

	/**获取登录/注册验证码*/
	@FormUrlEncoded
	@POST("Public/regcode")
	Call<RspData<SMSCodeRsp>> getSMSCode(@Field("username") String username, @Field("type") String type);
	
	/**注册用户*/
	@FormUrlEncoded
	@POST("Public/reg")
	Call<RspData<UserInfo>> registerUser(@Field("username") String username, @Field("code") String code) ;
	
	/**登录*/
	@FormUrlEncoded
	@POST("Tadmin/login")
	Call<RspData<UserInfo>> loginUser(@Field("username") String username, @Field("code") String code);

	/**登录*/
	@FormUrlEncoded
	@POST("Tadmin/login")
	Call<RspData<UserInfo>> loginUserToken(@Field("token") String token);
	
	/**登出*/
	@FormUrlEncoded
	@POST("Tadmin/loginout")
	Call<RspData> logoutUser(@Field("token") String token);
	
	/**修改个人信息*/
	@FormUrlEncoded
	@POST("Tinfo/save")
	Call<RspData<UserInfo>> modifyUserInfo(@FieldMap Map<String, Object> params);
	
	/**获取班级list*/
	@FormUrlEncoded
	@POST("Tclass/tlist")
	Call<RspData<List<KinderClass>>> getTeacherClasses(@Field("token") String token);

	/**获取老师信息*/
	@FormUrlEncoded
	@POST("Tclass/tlist")
	Call<RspData<UserInfo>> getTeacherInfo(@Field("token") String token);
	
	/**获取班级信息*/
	@FormUrlEncoded
	@POST("Tclass/read")
	Call<RspData<KinderClass>> getTeacherSingleClass(@Field("token") String token, @Field("classid") String classid);
	
	/**修改班级信息*/
	@FormUrlEncoded
	@POST("Tclass/update")
	Call<RspData<KinderClass>> updateClass(@FieldMap Map<String, Object> params);
	
	/**创建班级*/
	@FormUrlEncoded
	@POST("Tclass/create")
	Call<RspData<KinderClass>> createClass(@FieldMap Map<String, Object> params);
	
	/**加入班级*/
	@FormUrlEncoded
	@POST("Tclass/joinclass")
	Call<RspData> joinClass(@FieldMap Map<String, Object> params);

	/**退出班级*/
	@FormUrlEncoded
	@POST("Tclass/quitclass")
	Call<RspData> quitClass(@FieldMap Map<String, Object> params);
	
	/**班级图片上传到班级时光轴*/
	@FormUrlEncoded
	@POST("Tphoto/create")
	Call<RspData<GetJFRsp>> postClassPics(@FieldMap Map<String, Object> params);

	/**删除班级时光轴*/
	@FormUrlEncoded
	@POST("Tphoto/delete")
	Call<RspData> deleteTimeline(@Field("token") String token, @Field("id") int id);

	/**删除公告*/
	@FormUrlEncoded
	@POST("Tdyn/delete")
	Call<RspData> deleteNotice(@Field("token") String token, @Field("id") int id);
	
	/**教师获取班级图片时光轴*/
	@FormUrlEncoded
	@POST("Tphoto/read")
	Call<RspData<ClassPicsTimeLine>> getClassPics(@FieldMap Map<String, Object> params);
	
	/**获取班级小朋友信息*/
	@FormUrlEncoded
	@POST("Tclass/slist")
	Call<RspData<List<StudentItem>>> getClassStudentsInfo(@Field("token") String token, @Field("classid") int classid);
	
	/**获取班级老师信息*/
	@FormUrlEncoded
	@POST("Tclass/teachers")
	Call<RspData<List<TeacherItem>>> getClassTeachersInfo(@Field("token") String token, @Field("classid") int classid);
	
	/**获取小朋友详细信息*/
	@FormUrlEncoded
	@POST("Tstudent/read")
	Call<RspData<StudentDetail>> getStudentInfo(@Field("token") String token, @Field("sid") int sid);
	
	/**删除小朋友*/
	@FormUrlEncoded
	@POST("Tstudent/delete")
	Call<RspData> removeStudent(@Field("token") String token, @Field("sid") int sid);
	
	/**修改小朋友信息*/
	@FormUrlEncoded
	@POST("Tstudent/put")
	Call<RspData> updateStudent(@FieldMap Map<String, Object> params);
	
	/**删除小朋友家长信息*/
	@FormUrlEncoded
	@POST("Tstudent/delparent")
	Call<RspData> removeStudentParent(@Field("token") String token, @Field("pid") int pid);
	
	/**发送公告*/
	@FormUrlEncoded
	@POST("Tdyn/create")
	Call<RspData> sendNotice(@FieldMap Map<String, Object> params);
	
	/**查看公告列表*/
	@FormUrlEncoded
	@POST("Tdyn/lists")
	Call<RspData<ArrayList<ClassNoticeItem>>> getNoticeList(@Field("token") String token, @Field("classid") int classid, @Field("page") int page);
	
	/**发送作业*/
	@FormUrlEncoded
	@POST("Twork/create")
	Call<RspData<GetJFRsp>> sendWork(@FieldMap Map<String, Object> params);
	
	/**获取作业*/
	@FormUrlEncoded
	@POST("Twork/lists")
	Call<RspData<ArrayList<ClassWorkPojo>>> getWorkList(@FieldMap Map<String, Object> params);
	
	/**绑定教巢*/
	@FormUrlEncoded
	@POST("Tbox/bind")
	Call<RspData> bindBoxToClass(@FieldMap Map<String, Object> params);
	
	/**解绑教巢*/
	@FormUrlEncoded
	@POST("Tbox/unbind")
	Call<RspData> unbindBoxToClass(@Field("token") String token, @Field("classid") int classid);
	
	/**查看学校信息*/
	@FormUrlEncoded
	@POST("Tschool/read")
	Call<RspData<BoxSchoolInfo>> getBoxSchool(@Field("token") String token, @Field("mac") String mac);
	
	/**班级添加小朋友*/
	@FormUrlEncoded
	@POST("Tclass/addstudent")
	Call<RspData> addStudentInClass(@FieldMap Map<String, Object> params);
	
	/**教师备份今日的行为数据*/
	@FormUrlEncoded
	@POST("Tint/incr")
	Call<RspData> uploadTeacherClassHis(@Field("token") String token, @Field("json") String json);

	/**老师消耗积分*/
	@FormUrlEncoded
	@POST("Tint/update")
	Call<RspData> chgTeacherJiFen(@Field("token") String token, @Field("type") int type);
	
	/**获取老师当前今天的积分*/
	@FormUrlEncoded
	@POST("Tint/today")
	Call<RspData<TeacherTodayJF>> getTodayJiFen(@Field("token") String token);
	
	/**获取老师当前积分*/
	@FormUrlEncoded
	@POST("Tint/count")
	Call<RspJFData> getTeacherJiFen(@Field("token") String token);
	
	/**获取老师积分列表*/
	@FormUrlEncoded
	@POST("Tint/lists")
	Call<RspData<TeacherJFList>> listTeacherJiFen(@Field("token") String token, @Field("page") int page);
	
	/**获取图片上传到七牛的token*/
	@FormUrlEncoded
	@POST("Tqiniu/gettoken")
	Call<RspData<String>> getUploadToken(@Field("token") String token);
	
	/**上传头像*/
	@FormUrlEncoded
	@POST("Tupload/index")
	Call<RspData<UploadAvatarRsp>> uploadUserAvatar(@FieldMap Map<String, Object> params);

	/** 检查是否有新版本 */
	@FormUrlEncoded
	@POST("Public/latestversion")
	Call<RspData<UpdateResult>> checkUpdateVerison(@Field("platform") String platform, @Field("type") int type,
												   @Field("version") String version);
}
