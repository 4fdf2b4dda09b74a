/*
 * Builds each server request as a GET URL. UrlBuilder.buildUrl prefixes the path, the query string
 * is concatenated by hand from ids, token and values, spaces become %20, and the URL goes to the
 * ApiClient getter for the expected response type. Only free-text values such as descriptions,
 * names, comments and titles pass through Uri.encode; the others go in as given. Most calls read
 * the user id and token from a non-null UserInfo, where a null field is inserted as the text null.
 * uploadImage and bindPush are the POST paths, and fetchQqUserInfo uses a separate base.
 */
package com.garmeto.api;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Log;

import com.garmeto.model.ActionResult;
import com.garmeto.model.BaseResult;
import com.garmeto.model.CommentList;
import com.garmeto.model.CourseList;
import com.garmeto.model.ImageInfo;
import com.garmeto.model.NewsItem;
import com.garmeto.model.NewsList;
import com.garmeto.model.TaskList;
import com.garmeto.model.UserInfo;
import com.garmeto.model.LoginResult;
import com.garmeto.util.HttpClientFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;

/**
 * 向服务器发送获取各种信息的请求（用户信息、新闻、课程列表、任务列表等等）
 *
 */
@SuppressLint("NewApi")
public class ApiService {
	
	/**上传图片
	 * @param imageFile-上传的图片文件
	 * @return 上传的图片信息
	 */
	public static ImageInfo uploadImage(File imageFile) {
		// Multipart upload: appType and componentType go as text parts and the image as the file
		// part named fileData. The result is null on any failure, as in ApiClient.uploadFile.
		String urlStr = UrlBuilder.buildUrl("resource/upload");
		Map<String, String> map = new HashMap<String, String>();
		map.put("appType", "4");
		map.put("componentType", "100");
		Map<String, File> files = new HashMap<String, File>();
		files.put("fileData",imageFile);
		return ApiClient.uploadFile(urlStr, map, files);
	}

	/**添加身体指标记录
	 * @param userId-用户id
	 * @param token-用户身份标识
	 * @param type-身体指标记录类型
	 * @param description-该记录的描述
	 * @param picNumber-该记录的图片数量
	 * @param picIds-该记录中的图片id
	 * @param createTime-该记录的创建时间
	 * @return 执行操作结果
	 */
	public static ActionResult addProfileRecord(String userId, String token,
			String type, String description, String picNumber, String picIds,
			String createTime) throws JSONException {
		// description is passed through Uri.encode so characters such as & or = cannot split the
		// query; the other values are inserted raw.
		String urlStr = UrlBuilder.buildUrl("sousheng/profile/record/add?os=android&appType=4&userId="+userId+"&token="+token+"&type="+type+"&description="+Uri.encode(description)+"&picNumber="+picNumber+"&picIds="+picIds+"&createTime="+createTime);
		// replaceAll takes a regex, but a single space matches itself literally, so a raw value
		// like "a b" becomes "a%20b". Encoded values already contain no spaces.
		urlStr = urlStr.replaceAll(" ", "%20");
		return ApiClient.getActionResult(urlStr);
	}

	/**课程列表清单
	 * @param bmi-bmi值
	 * @param gender-用户性别
	 * @param userType-用户种类
	 * @param lastId-用户上次请求课程列表时的最后一个课程id
	 * @param userInfo-用户信息
	 * @return 课程列表
	 */
	public static CourseList listCourses(String bmi, String gender,
			String userType, String lastId, UserInfo userInfo) throws JSONException {
		// lastId is sent as lastid and userType as usertype, with a fixed page size of 20.
		String urlStr = UrlBuilder.buildUrl("sousheng/course/list?os=android&appType=4&userId="+userInfo.userId+"&token="+userInfo.token
				+"&bmi="+bmi+"&gender="+gender+"&lastid="+lastId+"&usertype="+userType+"&size=20");
		urlStr = urlStr.replaceAll(" ", "%20");
		return ApiClient.getCourseList(urlStr);
	}

	/**新闻
	 * @param newsId-新闻id
	 * @param userInfo-用户信息
	 * @return 新闻
	 */
	public static NewsItem getNewsDigest(String newsId, UserInfo userInfo) throws JSONException {
		String urlStr = UrlBuilder.buildUrl("news/digest?os=android&appType=4&userId="+userInfo.userId+"&token="+userInfo.token+"&id="+newsId);
		urlStr = urlStr.replaceAll(" ", "%20");
		// 只记录路径，不记录带令牌的参数
		Log.i("url", urlStr.split("\\?")[0]);
		return ApiClient.getNewsItem(urlStr);
	}
	
	/**新闻列表
	 * @param type-新闻类型
	 * @param lastId-新闻列表中的最后一个id
	 * @param userInfo-用户信息
	 * @return 新闻列表
	 */
	public static NewsList listNews(String type, String lastId, UserInfo userInfo) throws JSONException {
		// lastId is sent under the name start, with the page size fixed at 20.
		String urlStr = UrlBuilder.buildUrl("news/list?os=android&appType=4&userId="+userInfo.userId+"&token="+userInfo.token+"&type="+
				type+"&start="+lastId+"&size=20");
		urlStr = urlStr.replaceAll(" ", "%20");
		return ApiClient.getNewsList(urlStr);
	}
	
	/**跟做课程
	 * @param userId-用户id
	 * @param token-用户身份标识
	 * @param courseId-课程id
	 * @return 跟做课程结果
	 */
	public static String followCourse(String userId,String token,String courseId) {
		String urlStr = UrlBuilder.buildUrl("sousheng/course/follow?os=android&appType=4&userId="+userId+"&token="+token
				+"&courseId="+courseId);
		// Returns the raw response body unparsed, so the caller interprets it; this URL does not
		// get the space replacement.
		return ApiClient.fetchText(urlStr);
	} 

	/**获取QQ登陆后用户信息
	 * @param token-QQ登陆后用户身份标识
	 * @param openid-用户id
	 * @return QQ登陆后用户信息
	 */
	public static UserInfo fetchQqUserInfo(String token, String openid) {
		// Stays null when the body is empty or when parsing throws JSONException, which is caught
		// here rather than propagated.
		UserInfo userInfo = null;
		// The base comes from the garmeto.qq system property with a built-in default, not from
		// UrlBuilder. The response goes to JsonParser.parseUserInfo, which reads the top-level
		// nickname, gender and figureurl_qq_2.
		String urlStr = System.getProperty("garmeto.qq", "https://graph.qq.com/") + "user/get_simple_userinfo?access_token="+token+"&openid="
					+openid+"&oauth_consumer_key=YOUR_QQ_APP_ID&format=json";
		try {
			userInfo = ApiClient.getUserInfo(urlStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userInfo;
	}

	/**用户绑定账号
	 * @param bindUid-绑定账号的uid
	 * @param bindToken-QQ登陆后用户身份标识
	 * @param bindSrc-绑定来源
	 * @param userInfo-用户信息
	 * @return 用户绑定后的会话信息
	 */
	public static LoginResult bindAccount(String bindUid, String bindToken,
			String bindSrc, UserInfo userInfo) throws JSONException {
		// bindRefreshToken is always sent empty. The response is parsed as a LoginResult, whose
		// data fields are filled only when result is 0.
		String urlStr = UrlBuilder.buildUrl("user/bind?os=android&appType=4&userId="+userInfo.userId+"&token="
		+userInfo.token+"&bindSrc="+bindSrc+"&bindUid="+bindUid+"&bindToken="+bindToken+"&bindRefreshToken=");
		urlStr = urlStr.replaceAll(" ", "%20");
		return ApiClient.getUserSession(urlStr);
	}

	/**用户更新自己信息
	 * @param userInfo-用户信息
	 * @return 解析用户更新信息之后的结果
	 */
	public static String updateUserInfo(UserInfo userInfo) throws JSONException {
		String userId = userInfo.userId;
		String userToken = userInfo.token;
		String sex = userInfo.gender;
		String gender = "";
		// Maps the stored gender to the server code: exactly "女" gives "1", and any other value,
		// including an empty string, gives "2".
		if(sex.equals("女"))
			gender = "1";
		else
			gender = "2";
		String urlStr = UrlBuilder.buildUrl("user/info/update?os=android&appType=4&userId="+userId
				+"&token="+userToken+"&userType="+userInfo.userType+
				"&bmi="+userInfo.bmi+"&weight="+userInfo.weight+
				"&height="+userInfo.height+"&around="+userInfo.around+
				"&bfr="+userInfo.bfr+"&avatar="+userInfo.avatar+
				"&name="+Uri.encode(userInfo.name)+"&birthday="+userInfo.birthday+
				"&sex="+gender+"&bmi="+userInfo.bmi);
		urlStr = urlStr.replaceAll(" ", "%20");
		// 只记录路径，不记录带令牌的参数
		Log.i("url", urlStr.split("\\?")[0]);
		// The int result code becomes a String by concatenation, so 0 becomes "0"; an empty body
		// also yields "0".
		return ApiClient.getResultCode(urlStr)+"";
	}
	
	/**添加推送初始化参数
	 * @param baiduUid-百度推送的uid
	 * @param channelId-百度推送的channelId
	 * @param deviceId-百度推送的deviceId
	 * @param userId-用户id（用来推送中标识用户）
	 */
	public static void bindPush(String baiduUid, String channelId,
			String deviceId, String userId) {
		// Sent as a URL-encoded form POST with fixed appType 4 and osType 1. The userId pair is
		// added only when userId is non-null and non-empty.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("appType","4"));
		list.add(new BasicNameValuePair("baiduUid",baiduUid));
		list.add(new BasicNameValuePair("channelId",channelId));
		list.add(new BasicNameValuePair("deviceId",deviceId));
		list.add(new BasicNameValuePair("osType","1"));
		if(userId != null && !userId.isEmpty()){
			list.add(new BasicNameValuePair("userId",userId));
		}
		// The response is not read, and IOException is printed and ignored, so the caller gets no
		// sign of success or failure.
		try {
			HttpPost post = new HttpPost(UrlBuilder.buildUrl("push/bind"));
			post.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			HttpClientFactory.newClient().execute(post);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**推荐的首页课程列表清单
	 * @param bmi-bmi值
	 * @param gender-用户性别
	 * @param userType-用户种类
	 * @param lastId-用户上次请求课程列表时的最后一个课程id
	 * @param userInfo-用户信息
	 * @return 课程列表
	 */
	public static CourseList recommendCourses(String bmi, String gender,
			String userType, String lastId, UserInfo userInfo) throws JSONException {
		// Same parameters as listCourses, sent to the recommend path.
		String urlStr = UrlBuilder.buildUrl("sousheng/course/recommend?os=android&appType=4&userId="+userInfo.userId+"&token="+userInfo.token
				+"&bmi="+bmi+"&gender="+gender+"&lastid="+lastId+"&usertype="+userType+"&size=20");
		urlStr = urlStr.replaceAll(" ", "%20");
		return ApiClient.getCourseList(urlStr);
	}

	/**任务列表清单
	 * @param courseId-课程id
	 * @param day-课程第几天
	 * @param userInfo-用户信息
	 * @return 任务列表
	 */
	public static TaskList listTasks(String courseId, String day,
			UserInfo userInfo) throws JSONException {
		String urlStr = UrlBuilder.buildUrl("sousheng/task/list?os=android&appType=4&userId="+userInfo.userId+"&token="+userInfo.token
				+"&courseId="+courseId+"&day="+day);
		urlStr = urlStr.replaceAll(" ", "%20");
		return ApiClient.getTaskList(urlStr);
	}

	/**用户更新围度和bfr值
	 * @param userInfo-用户信息
	 * @return 解析更新后的结果
	 */
	public static String updateAroundInfo(UserInfo userInfo) throws JSONException {
		// Sends only around and bfr along with the id and token; the other profile fields are left
		// out of this update.
		String urlStr = UrlBuilder.buildUrl("user/info/update?os=android&appType=4&userId="+userInfo.userId
				+"&token="+userInfo.token+"&around="+userInfo.around
				+"&bfr="+userInfo.bfr);
		urlStr = urlStr.replaceAll(" ", "%20");
		// 只记录路径，不记录带令牌的参数
		Log.i("url", urlStr.split("\\?")[0]);
		return ApiClient.getResultCode(urlStr)+"";
	}
	
	/**更新课程程进度
	 * @param userId-用户id
	 * @param token-用户身份标识
	 * @param courseId-课程id
	 * @param day-第几天
	 * @param todoId-完成的任务id
	 * @param todoDay-完成任务的日期
	 * @return 更新课程进度后的状态信息
	 */
	public static String updateCourseProgress(String userId, String token,
			String courseId, String day, String todoId, String todoDay,
			String todoTime) {
		// courseId goes out under the name lessonId. The raw body is returned without parsing or
		// space replacement.
		String urlStr = UrlBuilder.buildUrl("sousheng/course/progress?os=android&appType=4&userId="+userId+"&token="+token+"&lessonId="+courseId
				+"&day="+day+"&todoId="+todoId+"&todoDay="+todoDay+"&todoTime="+todoTime);
		return ApiClient.fetchBody(urlStr);
	}

	/**用户发表心得之后的评论
	 * @param newsId-心得id
	 * @param start-服务器开始更新的时间
	 * @param userInfo-用户信息
	 * @return 评论列表
	 */
	public static CommentList listComments(String newsId, String start,
			UserInfo userInfo) throws JSONException {
		// componentType=700 is fixed here and in addComment and addFavorite; start is the paging
		// value and size is fixed at 20.
		String urlStr = UrlBuilder.buildUrl("comment/list?os=android&appType=4&componentType=700&userId="+userInfo.userId+"&token="+userInfo.token
				+"&entryId="+newsId+"&start="+start+"&size=20");
		urlStr = urlStr.replaceAll(" ", "%20");
		return ApiClient.getCommentList(urlStr);
	}

	/**更新体重、bmi和bfr值
	 * @param userInfo-用户信息
	 * @return 更新后的结果
	 */
	public static String updateWeightBmi(UserInfo userInfo) throws JSONException {
		// Sends weight, bmi and bfr only, and returns the result code as a String, like
		// updateUserInfo.
		String urlStr = UrlBuilder.buildUrl("user/info/update?os=android&appType=4&userId="+userInfo.userId
				+"&token="+userInfo.token+"&weight="+userInfo.weight
				+"&bmi="+userInfo.bmi+"&bfr="+userInfo.bfr);
		urlStr = urlStr.replaceAll(" ", "%20");
		// 只记录路径，不记录带令牌的参数
		Log.i("url", urlStr.split("\\?")[0]);
		return ApiClient.getResultCode(urlStr)+"";
	}
	
	/**用户发表心得
	 * @param comment-评论内容
	 * @param newsId-心得id
	 * @param userInfo-用户信息
	 * @return 添加心得的结果
	 */
	public static BaseResult addComment(String comment, String newsId, UserInfo userInfo) throws JSONException {
		// Both the comment text and the creator name are Uri-encoded; the result keeps only the
		// result code.
		String urlStr = UrlBuilder.buildUrl("comment/add?os=android&appType=4&componentType=700&userId="+
				userInfo.userId+"&token="+userInfo.token+"&comment="+Uri.encode(comment)+"&creator="+Uri.encode(userInfo.name)+"&entryId="+newsId);
		urlStr = urlStr.replaceAll(" ", "%20");
		return ApiClient.getBaseResult(urlStr);
	}

	/**用户收藏新闻
	 * @param newsTitle-新闻标题
	 * @param newsId-新闻id
	 * @param userInfo-用户信息
	 * @return 收藏新闻的结果
	 */
	public static ActionResult addFavorite(String newsTitle, String newsId,
			UserInfo userInfo) throws JSONException {
		// Only the title is encoded. The response is parsed by parseActionResult, so data is set
		// only when result is 0.
		String urlStr = UrlBuilder.buildUrl("favorite/add?os=android&appType=4&componentType=700&userId="+userInfo.userId+"&token="+userInfo.token
				+"&entryId="+newsId+"&title="+Uri.encode(newsTitle));
		urlStr = urlStr.replaceAll(" ", "%20");
		return ApiClient.getActionResponse(urlStr);
	}
}
