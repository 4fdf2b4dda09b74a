/*
 * Performs the raw HTTP work for the api package. readUrlText fetches a URL's body through
 * HttpUtils, readStream turns the stream into one UTF-8 string, and each typed getter hands a
 * non-empty body to the matching JsonParser method. uploadFile is the one multipart POST path; it
 * catches its errors and returns null. The typed getters return null (or 0 for getResultCode) when
 * the body is null or empty, and let JSONException from parsing reach the caller.
 */
package com.garmeto.api;

import android.text.TextUtils;
import android.util.Log;

import com.garmeto.model.ActionResult;
import com.garmeto.model.BaseResult;
import com.garmeto.model.CommentList;
import com.garmeto.model.CourseList;
import com.garmeto.model.ImageInfo;
import com.garmeto.model.LoginResult;
import com.garmeto.model.NewsItem;
import com.garmeto.model.NewsList;
import com.garmeto.model.TaskList;
import com.garmeto.model.UserInfo;
import com.garmeto.util.HttpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

/**
 * 
 *  请求服务器数据的基本请求
 *
 */
class ApiClient {
	/*
	 * 上传图片文件
	 * @urlStr-上传地址
	 * @map-文本参数
	 * @files-文件参数
	 * @return 上传图片结果
	 */
	@SuppressWarnings("deprecation")
	public static ImageInfo uploadFile(String urlStr,
			Map<String, String> map, Map<String, File> files) {
		// 声明一个HttpPost
		HttpPost httpPost;
		// 声明httpResponse
		HttpResponse httpResponse;
		// Network and encoding failures are caught below and printed, so they end in the final
		// return null, just like an empty body.
		try {
			// 声明httpClient
			DefaultHttpClient httpclient = new DefaultHttpClient();
			httpPost = new HttpPost(urlStr);
			// 设置HttpPost请求参数
			MultipartEntity mpEntity = new MultipartEntity();
			// 设置文件和参数
			for (Map.Entry<String, String> entry : map.entrySet()) { // 构建文本参数

				// Both maps must be non-null since entrySet is called on each, and an empty map
				// simply adds no parts. Text parts go in before file parts.
				mpEntity.addPart(entry.getKey(), new StringBody(entry.getValue()));
			}
			for (Map.Entry<String, File> file : files.entrySet()) {
				mpEntity.addPart(file.getKey(), new FileBody(file.getValue()));
			}
			
			httpPost.setEntity(mpEntity);
			httpResponse = httpclient.execute(httpPost);
			// The status code is only logged; the body below is parsed whatever the status.
			Log.i("uploadFile", "resCode = "+httpResponse.getStatusLine().getStatusCode());
			String result = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
			Log.i("uploadFile", "result = "+result);
			//解析图片json
			if(!TextUtils.isEmpty(result)){
				ImageInfo imageInfo = null;
				try {
					// A malformed body is caught here, so imageInfo stays null and null is
					// returned, the same as for a network failure.
					imageInfo = JsonParser.parseImageInfo(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return imageInfo;
			}
			
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		return null;
	}
	
	/**解析用户回话信息（登录后）
	 * @param urlStr-用户登录后需要访问的url
	 * @return 用户会话信息
	 */
	public static LoginResult getUserSession(String urlStr) throws JSONException {
		// readUrlText yields null for a null URL or a failed read, and TextUtils.isEmpty treats
		// null and "" alike, so both give a null LoginResult without calling the parser.
		String string = readUrlText(urlStr);
		//根据json数据解析UserSession
		LoginResult loginResult = null;
		if(!TextUtils.isEmpty(string)){
			loginResult = JsonParser.parseUserSession(string);
		}
		return loginResult;
	}
	
	/**
	 * 读入流循环读取返回相关的文本信息
	 * @param in-输入流数据
	 * @return 输入流中的返回字符串
	 */
	static String readStream(InputStream in){
		// Reads line by line with readLine, which drops line terminators, so a body
		// "{\n\"result\":0\n}" comes back as "{\"result\":0}". An IOException mid-read returns
		// whatever was appended so far.
		BufferedReader reader = null;
		StringBuilder builder=new StringBuilder();
		try{
			reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line="";
			while ((line=reader.readLine())!=null) {
				builder.append(line);
			}
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			//关闭输入流
			if(reader!=null){
				try {
					// Closing the reader also closes the wrapped stream in.
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return builder.toString();
	}
	
	/**相关业务请求结果
	 * @param urlStr-相关业务url
	 * @return 相关业务处理结果
	 */
	public static ActionResult getActionResult(String urlStr) throws JSONException {
		//html页返回的字符信息
		String string = readUrlText(urlStr);
		// Same null-on-empty pattern as the other getters; a JSONException from parsing propagates
		// to the caller.
		ActionResult actionResult = null;
		if(!TextUtils.isEmpty(string)){
			//解析请求数据
			actionResult = JsonParser.parseActionResult(string);
		}
		return actionResult;
	}
	
	/**关闭输入流
	 * @param inputStream-输入流数据
	 */
	private static void closeQuietly(InputStream inputStream){
		// Any exception from close, not just IOException, is printed and ignored, so cleanup never
		// throws.
		if(inputStream!=null){
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**新闻列表
	 * @param urlStr-新闻地址
	 * @return 新闻列表
	 */
	public static NewsList getNewsList(String urlStr) throws JSONException {
		//html中返回的字符信息
		String string = readUrlText(urlStr);
		NewsList newsList = null;
		if(!TextUtils.isEmpty(string))
			newsList = JsonParser.parseNewsList(string);
		return newsList;
	}
	
	/**课程列表
	 * @param urlStr-课程地址
	 * @return 课程列表
	 */
	public static CourseList getCourseList(String urlStr) throws JSONException {
		//取解析网页的字符
		String string = readUrlText(urlStr);
		CourseList courseList = null;
		if(!TextUtils.isEmpty(string))
			courseList = JsonParser.parseCourseList(string);
		return courseList;
	}
	
	/**任务列表
	 * @param urlStr-任务url信息
	 * @return 任务列表
	 */
	public static TaskList getTaskList(String urlStr) throws JSONException {
		String string = readUrlText(urlStr);
		TaskList taskList = null;
		if(!TextUtils.isEmpty(string))
			taskList = JsonParser.parseTaskList(string);
		return taskList;
	}
	
	/**取出新闻摘要
	 * @param urlStr-新闻摘要地址
	 * @return 新闻摘要
	 */
	public static NewsItem getNewsItem(String urlStr) throws JSONException {
		String string = readUrlText(urlStr);
		NewsItem newsItem = null;
		if(!TextUtils.isEmpty(string))
			newsItem = JsonParser.parseNewsItem(string);
		return newsItem;
	}
	
	/**相关业务请求结果
	 * @param urlStr-相关业务url
	 * @return 相关业务处理结果
	 */
	public static ActionResult getActionResponse(String urlStr) throws JSONException {
		String string = readUrlText(urlStr);
		ActionResult actionResponse = null;
		if(!TextUtils.isEmpty(string))
			actionResponse = JsonParser.parseActionResult(string);
		return actionResponse;
	}
	
	/**用户对象
	 * @param urlStr-个人信息请求地址
	 * @return 用户信息
	 */
	public static UserInfo getUserInfo(String urlStr) throws JSONException {
		String string = readUrlText(urlStr);
		UserInfo userInfo = null;
		if(!TextUtils.isEmpty(string))
			userInfo = JsonParser.parseUserInfo(string);
		return userInfo;
	}
	
	/**基本请求结果
	 * @param urlStr-心得评论的url信息
	 * @return 心得评论请求结果
	 */
	public static BaseResult getBaseResult(String urlStr) throws JSONException {
		String string = readUrlText(urlStr);
		BaseResult baseResult = null;
		if(!TextUtils.isEmpty(string))
			baseResult = JsonParser.parseBaseResult(string);
		return baseResult;
	}
	
	/**评论列表
	 * @param urlStr-评论列表的url
	 * @return 评论列表
	 */
	public static CommentList getCommentList(String urlStr) throws JSONException {
		//html页返回的字符
		String string = readUrlText(urlStr);
		CommentList commentList = null;
		if(!TextUtils.isEmpty(string))
			commentList = JsonParser.parseCommentList(string);
		return commentList;
	}
	
	/**取得字符串对象
	 * @param urlStr-字符串的地址
	 * @return 字符串对象
	 */
	public static String fetchText(String urlStr) {
		// fetchText and fetchBody both return the raw body with no parsing, or null on a null URL
		// or a read failure.
		return readUrlText(urlStr);
	}
	
	/**得到字符串返回对象
	 * @param urlStr-url
	 * @return 返回的字符串信息
	 */
	public static String fetchBody(String urlStr){
		return readUrlText(urlStr);
	}
	
	/**得到json数据信息中的result的值
	 * @param urlStr-url地址
	 * @return 返回的result的值
	 */
	public static int getResultCode(String urlStr) throws JSONException {
		String string = readUrlText(urlStr);
		// 0 is returned when the body is null or empty; otherwise the integer under "result", and
		// a body without that key throws JSONException.
		int result = 0;
		if(!TextUtils.isEmpty(string))
			result = JsonParser.parseResultCode(string);
		return result;
	}
	
	/**根据输入的url返回的字符串内容
	 * @param urlStr-url地址
	 * @return 字符串内容
	 */
	private static String readUrlText(String urlStr) {
		// A null URL returns null without any request.
		if (urlStr != null) {
			InputStream in = null;
			String string = null;
			try {
				in = HttpUtils.fetchStream(urlStr);
				// A null stream leaves string null, the same outcome as an IOException.
				if (in != null) {
					string = readStream(in);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs on success and failure alike, so the stream is closed even after readStream
				// has already closed it through its reader.
				closeQuietly(in);
			}
			return string;
		}
		return null;
	}
}
