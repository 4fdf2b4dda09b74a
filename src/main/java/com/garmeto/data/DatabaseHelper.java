package com.garmeto.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {
	private Context context;
	public DatabaseHelper(Context ctx) {
		// SQLiteOpenHelper runs onCreate only when the database file does not exist yet, and
		// onUpgrade only when this version number is raised above the stored one.
		super(ctx, "chss.db", null, 1);
		context = ctx;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every statement uses "if not exists", so running onCreate again against an existing file
		// leaves the existing tables and rows alone.
		db.execSQL("create table if not exists info(infoid integer primary key autoincrement, type integer,url text,netid text,userid text,luserid text,date text,shorttime text,"
				+ "time text,picname text,description text,status text,width text,height text,tag text,unit text)");
		db.execSQL("create table if not exists  bmi(bid integer primary key autoincrement,height text,weight text,bmi text,weistline text,bfr text,time text,luid text,userid text,status integer,date text,shorttime text)");
		db.execSQL("create table if not exists user(luid integer primary key autoincrement,userid text,token text,username text,avatar text,sex text,birthday text,bindtype text,"
				+ "bindid text,bindtoken text,height text,weight text,bmi text,around text,usertype text,bfr text,isupdate text)");
		db.execSQL("create table if not exists fav(favid integer primary key autoincrement,newsid text,url text,title text,imageurl text,pubdate text,sourceinfo text,downloadtime text,"
				+ "savetime text)");
		db.execSQL("create table if not exists Lesson(lid integer primary key autoincrement,lessonid integer,title text,days text,introduction text,imageurl text,"
				+ "status text,authorname text,purpose text,commentcount text,followercount text,url text,isnow text,day text)");
		db.execSQL("create table if not exists list(listid integer primary key autoincrement,id text,time text,courseid text,day text,newsid text,newstitle text,"
				+ "newsimageurl text,url text,content text,type1 text,type2 text,code text,isdo text)");
		db.execSQL("create table if not exists todo(todoid integer primary key autoincrement,lessonid text,day text,tododay text,todotime text,listid text)");
		db.execSQL("create table if not exists tododay(tododayid integer primary key autoincrement,lessonid text,day text,tododay text)");
	}

	/**
	 * The body is empty, so raising the version number runs no migration and leaves every table as
	 * it was.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
