/*
 * Maps server JSON strings onto the model objects. Most parsers first read the integer "result"
 * and fill any further fields only when it is 0, leaving them at Java defaults otherwise. The list
 * parsers then read total_count, min_id and a "data" array into a fresh ArrayList. Fields are read
 * with getString and getInt, which throw JSONException when a key is missing, so one absent field
 * aborts the whole parse and nothing partial is returned. Keys are case-sensitive and must match
 * the server's spelling.
 */
package com.garmeto.api;

import com.garmeto.model.ActionResult;
import com.garmeto.model.BaseResult;
import com.garmeto.model.CommentItem;
import com.garmeto.model.CommentList;
import com.garmeto.model.CourseList;
import com.garmeto.model.ImageInfo;
import com.garmeto.model.LessonItem;
import com.garmeto.model.ListRecord;
import com.garmeto.model.LoginResult;
import com.garmeto.model.NewsItem;
import com.garmeto.model.NewsList;
import com.garmeto.model.PushInfo;
import com.garmeto.model.TaskList;
import com.garmeto.model.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json数据的解析
 * 
 *
 */
public class JsonParser {

	/**json信息解析为UserSession信息
	 * @param string-json数据
	 * @return 用户会话信息
	 */
	public static LoginResult parseUserSession(String string) throws JSONException {
		// A non-zero result returns a LoginResult with only result set; the strings stay null and
		// uid stays 0.
		LoginResult loginResult = new LoginResult();
		JSONObject jsonObject = new JSONObject(string);
		//取结果
		loginResult.result = jsonObject.getInt("result");
		if(loginResult.result == 0){
			//data数据解析
			JSONObject dataObject = jsonObject.getJSONObject("data");
			loginResult.avatar = dataObject.getString("avatar");
			// uid is read as an int, so a non-numeric uid throws JSONException.
			loginResult.uid = dataObject.getInt("uid");
			loginResult.sex = dataObject.getString("sex");
			loginResult.createDate = dataObject.getString("createDate");
			loginResult.token = dataObject.getString("token");
			loginResult.name = dataObject.getString("name");
			loginResult.nickName = dataObject.getString("nickName");
			loginResult.isUpdate = dataObject.getString("isUpdate");
		}
		return loginResult;
	}

	/**解析QQ登录后的用户信息
	 * @param string-用户信息json对象
	 * @return 用户信息
	 */
	public static UserInfo parseUserInfo(String string) throws JSONException {
		// No result code is read; the profile fields sit at the top level of the object.
		UserInfo userInfo = new UserInfo();
		JSONObject jsonObject = new JSONObject(string);
		userInfo.avatar = jsonObject.getString("figureurl_qq_2");
		userInfo.gender = jsonObject.getString("gender");
		userInfo.name = jsonObject.getString("nickname");
		return userInfo;
	}

	/**解析获取心得
	 * @param string-心得json字符串
	 * @return 新闻摘要
	 */
	public static NewsItem parseNewsItem(String string) throws JSONException {
		// Reads a single news object at the top level with no result check; url and elapsedTime
		// are not set here.
		NewsItem newsItem = new NewsItem();
		JSONObject jsonObject = new JSONObject(string);
		newsItem.id = jsonObject.getString("id");
		newsItem.downloadTime = jsonObject.getString("downloadTime");
		newsItem.imageUrl = jsonObject.getString("imageUrl");
		newsItem.title = jsonObject.getString("title");
		newsItem.sourceInfo = jsonObject.getString("sourceInfo");
		return newsItem;
	}

	/**结果代码的返回
	 * @param string-json字符串
	 * @return 结果代码
	 */
	public static int parseResultCode(String string) throws JSONException {
		JSONObject jsonObject = new JSONObject(string);
		// Throws JSONException when result is missing or not a number.
		return jsonObject.getInt("result");
	}

	/**新闻列表
	 * @param string-Json数据
	 * @return 新闻列表
	 */
	public static NewsList parseNewsList(String string) throws JSONException {
		NewsList newsList = new NewsList();
		JSONObject jsonObject = new JSONObject(string);
		//新闻请求结果
		newsList.resultCode = jsonObject.getInt("result");
		// total_count is read as an int and min_id as a string, matching the model field types.
		if(newsList.resultCode == 0){
			//新闻列表总数
			newsList.totalCount = jsonObject.getInt("total_count");
			//一个新闻id的最小值
			newsList.minId = jsonObject.getString("min_id");
			// news is created only on success, so when result is non-zero the list stays null and
			// callers must check resultCode first.
			newsList.news = new ArrayList();
			//某一新闻信息
			JSONArray array = jsonObject.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				// An element that isn't a JSON object makes this cast throw ClassCastException,
				// which is not a JSONException.
				JSONObject object = (JSONObject)array.opt(i);
				// Keys below include eplasedTime exactly as spelled; a key the server spells
				// differently throws JSONException for the whole list.
				NewsItem newsItem = new NewsItem();
				//新闻id
				newsItem.id = object.getString("id");
				//新闻标题
				newsItem.title = object.getString("title");
				//新闻在列表中显示的图片
				newsItem.imageUrl = object.getString("imageUrl");
				//新闻摘要
				newsItem.sourceInfo = object.getString("sourceInfo");
				//新闻从保存到现在过去的时间
				newsItem.elapsedTime = object.getString("eplasedTime");
				//新闻url信息
				newsItem.url = object.getString("url");
				//文件在服务器上保存的时间
				newsItem.downloadTime = object.getString("downloadTime");
				newsList.news.add(newsItem);
			}
		}
		return newsList;
	}

	/**基本请求结果(收藏、添加身体指标记录)
	 * @param string-请求发送后的结果字符串
	 * @return 请求发送后的结果
	 */
	public static ActionResult parseActionResult(String string) throws JSONException {
		ActionResult actionResult = new ActionResult();
		JSONObject jsonObject = new JSONObject(string);
		actionResult.resultCode = jsonObject.getInt("result");
		// data is read as a string and only on success; a failed result leaves it null.
		if(actionResult.resultCode == 0)
			actionResult.data = jsonObject.getString("data");
		return actionResult;
	}

	/**图片对象
	 * @param string-上传图片json字符串
	 * @return 上传的图片信息
	 */
	public static ImageInfo parseImageInfo(String string) throws JSONException {
		ImageInfo imageInfo = new ImageInfo();
		JSONObject jsonObject = new JSONObject(string);
		//图片上传的结果
		imageInfo.resultCode = jsonObject.getInt("result");
		if(imageInfo.resultCode == 0){
			// Within data the URL key is imageURL in upper case, unlike the imageUrl key read by
			// the news and course parsers; height and width are kept as strings.
			JSONObject dataObject = jsonObject.getJSONObject("data");
			imageInfo.height = dataObject.getString("height");
			imageInfo.imageId = dataObject.getString("imageId");
			imageInfo.imageName = dataObject.getString("imageName");
			//图片在服务器上保存的地址
			imageInfo.imageUrl = dataObject.getString("imageURL");
			imageInfo.width = dataObject.getString("width");
		}
		return imageInfo;
	}

	/**推送消息返回的信息
	 * @param string-推送的json结果
	 * @return 推送信息
	 */
	public static PushInfo parsePushInfo(String string) throws JSONException {
		PushInfo pushInfo = new PushInfo();
		JSONObject jsonObject = new JSONObject(string);
		// The ids are nested under response_params rather than at the top level, and there is no
		// result check.
		JSONObject responseParams = jsonObject.getJSONObject("response_params");
		pushInfo.appId = responseParams.getString("appid");
		pushInfo.channelId = responseParams.getString("channel_id");
		pushInfo.userId = responseParams.getString("user_id");
		return pushInfo;
	}
	
	/**课程列表
	 * @param string-课程的json数据
	 * @return 课程列表
	 */
	public static CourseList parseCourseList(String string) throws JSONException {
		CourseList courseList = new CourseList();
		JSONObject jsonObject = new JSONObject(string);
		courseList.resultCode = jsonObject.getInt("result");
		if(courseList.resultCode == 0){
			//课程总数
			courseList.totalCount = jsonObject.getInt("total_count");
			//一课程的id最小值
			courseList.minId = jsonObject.getString("min_id");
			// Each element of data becomes one LessonItem in array order; isnow and day are not
			// set by this parser.
			courseList.courses = new ArrayList();
			//某一课程信息
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = (JSONObject)jsonArray.opt(i);
				LessonItem lessonItem = new LessonItem();
				//课程id
				lessonItem.id = item.getString("id");
				lessonItem.authorName = item.getString("authorName");
				lessonItem.commentCount = item.getString("commentCount");
				lessonItem.followerCount = item.getString("followerCount");
				lessonItem.days = item.getString("days");
				lessonItem.imageUrl = item.getString("imageUrl");
				// The introduction key is read with a capital I, as Introduction.
				lessonItem.introduction = item.getString("Introduction");
				lessonItem.purpose = item.getString("purpose");
				lessonItem.title = item.getString("title");
				lessonItem.status = item.getString("status");
				lessonItem.url = item.getString("url");
				courseList.courses.add(lessonItem);
			}
		}
		return courseList;
	}
	
	/**任务列表
	 * @param string-任务的json信息
	 * @return 任务的列表
	 */
	public static TaskList parseTaskList(String string) throws JSONException {
		TaskList taskList = new TaskList();
		JSONObject jsonObject = new JSONObject(string);
		//任务初始化
		taskList.resultCode = jsonObject.getInt("result");
		// Same structure as parseNewsList: total_count, min_id, then the data array.
		if(taskList.resultCode == 0){
			//任务总数
			taskList.totalCount = jsonObject.getInt("total_count");
			//任务id的最小值
			taskList.minId = jsonObject.getString("min_id");
			taskList.tasks = new ArrayList();
			//某一任务列表
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			// Each element maps to one ListRecord; a missing key in any element aborts the whole
			// parse, so no partial task list is returned.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = (JSONObject)jsonArray.opt(i);
				//记录
				ListRecord listRecord = new ListRecord();
				listRecord.id = item.getString("id");
				listRecord.time = item.getString("time");
				// The course id key is courseID with upper-case ID; listid and isdo are not set
				// here.
				listRecord.courseId = item.getString("courseID");
				listRecord.day = item.getString("day");
				listRecord.url = item.getString("url");
				listRecord.content = item.getString("content");
				listRecord.type1 = item.getString("type1");
				listRecord.type2 = item.getString("type2");
				listRecord.code = item.getString("code");
				listRecord.newsId = item.getString("newsId");
				listRecord.newsTitle = item.getString("newsTitle");
				listRecord.newsImageUrl = item.getString("newsImageUrl");
				taskList.tasks.add(listRecord);
			}
		}
		return taskList;
	}
	
	/**评论列表
	 * @param string-json字符串
	 * @return 评论列表
	 */
	public static CommentList parseCommentList(String string) throws JSONException {
		CommentList commentList = new CommentList();
		JSONObject jsonObject = new JSONObject(string);
		//评论列表请求结果
		commentList.resultCode = jsonObject.getInt("result");
		// Without result 0, totalCount, minId and comments keep their defaults of 0, null and
		// null.
		if(commentList.resultCode == 0){
			//评论总数
			commentList.totalCount = jsonObject.getInt("total_count");
			//最小id值
			commentList.minId = jsonObject.getString("min_id");
			commentList.comments = new ArrayList();
			//某一条评论的信息
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			
			// An empty data array still gives a non-null, empty comments list when result is 0.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = (JSONObject)jsonArray.opt(i);
				CommentItem commentItem = new CommentItem();
				commentItem.id= item.getString("id");
				commentItem.createUser = item.getString("createUser");
				commentItem.createDate = item.getString("createDate");
				commentItem.comment = item.getString("comment");
				commentItem.entryId = item.getString("entryId");
				commentItem.avatarPath = item.getString("avatarPath");
				commentList.comments.add(commentItem);
			}
		}
		return commentList;
	}

	/**基本请求结果(添加评论)
	 * @param string-请求结果字符串
	 * @return 请求结果
	 */
	public static BaseResult parseBaseResult(String string) throws JSONException {
		BaseResult baseResult = new BaseResult();
		JSONObject jsonObject = new JSONObject(string);
		// Only the result code is kept; any other fields in the body are ignored.
		baseResult.resultCode = jsonObject.getInt("result");
		return baseResult;
	}
}
