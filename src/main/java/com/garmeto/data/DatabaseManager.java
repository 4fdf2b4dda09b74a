package com.garmeto.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garmeto.model.BmiRecord;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.LessonItem;
import com.garmeto.model.ListRecord;
import com.garmeto.model.NewsItem;
import com.garmeto.model.StringPair;
import com.garmeto.model.SubmitRecord;
import com.garmeto.model.TodoDay;
import com.garmeto.model.UserInfo;
import com.garmeto.util.AppUtils;

import java.util.ArrayList;

/**
 * Return conventions: insert methods return the SQLite row id, -1 when SQLite reports an insert
 * failure, and -2 when the insert never ran because an exception came first. Boolean methods
 * return false after an exception. String getters return their initial "0" or "" only when no row
 * is read. List getters return an empty list on error or no rows.
 */
public class DatabaseManager {
	/**
	 * Shared handle for all methods. Because each method closes it before returning, it is
	 * normally closed between calls, and each method must reopen it through `dbHelper` before use.
	 */
	private SQLiteDatabase db = null;
	/**
	 * Supplies connections on demand. Every reopen in this class goes through this helper, so it
	 * must outlive the handle.
	 */
	private DatabaseHelper dbHelper = null;

	/**
	 * Opens the handle at once, so the first method call skips the reopen. Any exception from
	 * opening propagates out of the constructor, because nothing here catches it.
	 */
	public DatabaseManager(Context context) {
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
	}

	/**
	 * Closes the connection; the next call reopens it.
	 */
	public void close() {
		// Each data method already closes the handle in `finally`, so this only matters when
		// nothing ran since construction and the constructor's handle is still open.
		if (db != null) {
			db.close();
		}
	}
 
    /**
     * Writes one measurement row into the `bmi` table. The `getMin*`, `getMax*`, `getLatest*` and
     * `getChartData` methods later read these columns back.
     */
    public long insertBmi(BmiRecord ab) {
         long rowId = -2;
         try {
        	 // The previous call closed the handle, so it must be reopened before any statement.
        	 // Without this step every call after the first would fail on a closed database.
        	 if (!db.isOpen()){
     			db = dbHelper.getWritableDatabase();
        	 }
             ContentValues values = new ContentValues();
             values.put("bfr", ab.bfr);
             values.put("bmi", ab.bmi);
             values.put("date", ab.date);
             values.put("height", ab.height);
             values.put("luid", ab.luid);
             values.put("shorttime", ab.shorttime);
             values.put("status", ab.status);
             values.put("time", ab.time);
             values.put("userid", ab.userid);
             values.put("weight", ab.weight);
             // The waist value goes into the column spelled `weistline`. The waist getters query
             // that same name, so both sides must change together.
             values.put("weistline",ab.weistline);
             if (db != null) {

                 // `SQLiteDatabase.insert` returns -1 on failure instead of throwing, so -1 and
                 // the initial -2 tell a failed insert apart from one that never ran.
                 rowId = db.insert("bmi", null, values);
             }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             // Closing here, even after an exception, keeps the handle closed between calls, which
             // is what the reopen check at the top of every method expects.
             if (db != null) {
                 db.close();
             }
         }
         return rowId;
     }
    /**
     * Writes one body-info row. Entries of different kinds share the `info` table and are told
     * apart by `type`; the reads here use 301, 302 and 303. `infoid` is left for the table to
     * assign.
     */
    public long insertInfo(BodyInfo info) {
        long rowId = -2;
        try {
        	 if (!db.isOpen()){
    			db = dbHelper.getWritableDatabase();
        	 }
            ContentValues values = new ContentValues();
            values.put("date", info.date);
            values.put("description", info.description);
            values.put("height", info.height);
            values.put("width", info.width);
            values.put("luserid", info.luserid);
            values.put("netid", info.netid);
            values.put("picname", info.picname);
            values.put("shorttime", info.shorttime);
            values.put("status", info.status);
            values.put("tag", info.tag);
            values.put("time", info.time);
            values.put("type", info.type);
            values.put("unit", info.unit);
            values.put("url", info.url);
            values.put("userid", info.userid);
            if (db != null) {

                rowId = db.insert("info", null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return rowId;
    }
    /**
     * Saves a news item as a favourite. The item's `id` becomes the `newsid` column, which is the
     * key that `deleteFav` and `countFav` look up.
     */
    public long insertFav(NewsItem item) {

        long rowId = -2;
        try {
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }
            ContentValues values = new ContentValues();

            // `newsid` carries the caller's item id. `favid`, the table's own key, is not set
            // here, and `getFavorites` sorts by it.
            values.put("newsid", item.id);
            values.put("url", item.url);
            values.put("title", item.title);
            values.put("imageurl", item.imageUrl);
            values.put("sourceinfo", item.sourceInfo);
            values.put("pubdate", item.pubdate);
            values.put("savetime", item.savetime);
            values.put("downloadtime", item.downloadTime);

            if (db != null) {

                rowId = db.insert("fav", null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }

        }

        return rowId;
    }
 
    /**
     * Inserts a lesson row and marks it as the one in progress. It does no duplicate check.
     * `replaceLesson` is the caller that first clears the other lessons' markers.
     */
    public long insertLesson(LessonItem item) {

        long rowId = -2;
        try {
        	 if (!db.isOpen()){
    			db = dbHelper.getWritableDatabase();
        	 }
            ContentValues values = new ContentValues();
            values.put("lessonid", item.id);
            values.put("days", item.days);
            values.put("title", item.title);
            values.put("introduction", item.introduction);
            values.put("status", item.status);
            values.put("imageurl", item.imageUrl);
            values.put("authorname", item.authorName);
            values.put("purpose", item.purpose);
            values.put("commentcount", item.commentCount);
            values.put("followercount", item.followerCount);
            values.put("url", item.url);
            // New lessons start on day "1" with `isnow` set to "true". `clearCurrentLessons`
            // blanks `isnow` on every row, so only the most recently inserted lesson keeps the
            // marker.
            values.put("day", "1");

            values.put("isnow", "true");
            if (db != null) {

                rowId = db.insert("Lesson", null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }

        }

        return rowId;
    }
    /**
     * Inserts the user profile row. `getUser` later returns the row with the highest `luid`.
     */
    public long insertUser(UserInfo item) {

        long rowId = -2;
        try {
			 if (!db.isOpen()){
				db = dbHelper.getWritableDatabase();
			 }
            ContentValues values = new ContentValues();

            values.put("avatar", item.avatar);
            // Field-to-column mapping (uid to bindid, accessSecret to bindtoken, loginType to
            // bindtype, gender to sex). `getUsers` and `updateUser` use the same mapping, so a
            // renamed column must change in all three places.
            values.put("bindid", item.uid);
            values.put("bindtoken", item.accessSecret);
            values.put("bindtype", item.loginType);
            values.put("birthday", item.birthday);
            values.put("sex", item.gender);
            values.put("token", item.token);
            values.put("userid", item.userId);
            values.put("username", item.name);
            values.put("height", item.height);
            values.put("weight", item.weight);
            values.put("bmi", item.bmi);
            values.put("around",item.around);
            values.put("usertype", item.userType);
            values.put("bfr", item.bfr);
            values.put("isupdate", item.isUpdate);
            if (db != null) {

                rowId = db.insert("user", null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }

        }

        return rowId;
    }
    public long insertTodo(SubmitRecord item) {

        long rowId = -2;
        try {
        	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
        	 }
            ContentValues values = new ContentValues();
            values.put("lessonid", item.lessonid);
            values.put("listid", item.listid);
            values.put("day", item.day);
            values.put("todotime", item.todotime);
            values.put("tododay",AppUtils.getCurrentDate());
            if (db != null) {

                rowId = db.insert("todo", null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }

        }

        return rowId;
    }
  
    public long insertTodoDay(TodoDay item) {

        long rowId = -2;
        try {
        	 if (!db.isOpen()){
      			db = dbHelper.getWritableDatabase();
      	 }
            ContentValues values = new ContentValues();
            values.put("day", item.day);
            values.put("lessonid", item.lessonid);
            // The caller's date is stored as given. When the row comes from `buildNextTodoDay`, it
            // holds the current date.
            values.put("tododay", item.tododay);

            if (db != null) {

                rowId = db.insert("tododay", null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }

        }

        return rowId;
    }
    
   
    /**
     * Loads every favourite, highest `favid` first, and rebuilds `NewsItem`s from the columns
     * `insertFav` wrote.
     */
    public ArrayList getFavorites() {
         ArrayList al = new ArrayList();
         Cursor cursor = null;

         try {
        	 if (!db.isOpen()){
        			db = dbHelper.getWritableDatabase();
        	 }
           if (db != null) {

               cursor = db.query("fav", null, null, null, null, null, "favid desc");

             // On an empty result `moveToFirst` fails and `isAfterLast` is already true, so the
             // loop doesn't run and the method returns an empty list.
             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {

                 NewsItem item = new NewsItem();

                 item.id = cursor.getString(cursor.getColumnIndex("newsid"));
                 item.url = cursor.getString(cursor.getColumnIndex("url"));
                 item.title = cursor.getString(cursor.getColumnIndex("title"));
                 item.imageUrl = cursor.getString(cursor.getColumnIndex("imageurl"));
                 item.pubdate = cursor.getString(cursor.getColumnIndex("pubdate"));
                 item.sourceInfo = cursor.getString(cursor.getColumnIndex("sourceinfo"));
                 // Every row in `fav` is a favourite, so the flag is set directly instead of being
                 // read from a column.
                 item.isFav = "true";
                 item.savetime = cursor.getString(cursor.getColumnIndex("savetime"));
                 item.downloadTime = cursor.getString(cursor.getColumnIndex("downloadtime"));
                 al.add(item);
                 cursor.moveToNext();

             }

           }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             if (cursor != null) {
                 cursor.close();
             }
             if (db != null) {
                 db.close();
             }
         }

         return al;
     }
    
    /**
     * Returns the list items stored for one course and day, sorted ascending by the `time` column
     * as SQLite compares its stored values. `markListDone` writes the `isdo` flag read here.
     */
    public ArrayList getListItems(String courseid,String day) {
        ArrayList al = new ArrayList();
        Cursor cursor = null;

        try {
        	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
        	 }
          if (db != null) {

              // Both filters are bound as arguments, so a course or day value is never spliced
              // into the SQL text.
              cursor = db.query("list", null, "courseid=? and day=?", new String[] { courseid,day },null,null,"time asc");

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

            	ListRecord item = new ListRecord();
                item.listid = cursor.getString(cursor.getColumnIndex("listid"));
                item.id = cursor.getString(cursor.getColumnIndex("id"));
                item.time = cursor.getString(cursor.getColumnIndex("time"));
                item.courseId = cursor.getString(cursor.getColumnIndex("courseid"));
                item.newsId = cursor.getString(cursor.getColumnIndex("newsid"));
                item.newsTitle = cursor.getString(cursor.getColumnIndex("newstitle"));
                item.day = cursor.getString(cursor.getColumnIndex("day"));
                item.newsImageUrl = cursor.getString(cursor.getColumnIndex("newsimageurl"));
                item.url = cursor.getString(cursor.getColumnIndex("url"));
                item.content = cursor.getString(cursor.getColumnIndex("content"));
                item.type1 = cursor.getString(cursor.getColumnIndex("type1"));
                item.type2 = cursor.getString(cursor.getColumnIndex("type2"));
                item.code = cursor.getString(cursor.getColumnIndex("code"));
                item.isdo = cursor.getString(cursor.getColumnIndex("isdo"));
                al.add(item);
                cursor.moveToNext();

            }

          }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }

        }

        return al;
    }
    /**
     * Returns the type-302 info row with the lowest `infoid`, or null when no such row exists.
     */
    public BodyInfo getFirstInfo(  ) {
    	Cursor cursor = null;
        BodyInfo dl = null;

        try {
        	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
        	 }
            if (db != null) {
                // `limit 0,1` means at most one row, so the loop runs once or not at all, and `dl`
                // stays null on an empty table.
                String sql2 = "select * from info where type = 302 order by infoid asc limit 0,1";
                cursor = db.rawQuery(sql2, null);

                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                	BodyInfo ci = new BodyInfo();
                	ci.date = cursor.getString(cursor.getColumnIndex("date"));
                	ci.description = cursor.getString(cursor.getColumnIndex("description"));
                	ci.height = cursor.getString(cursor.getColumnIndex("height"));
                	ci.infoid = cursor.getString(cursor.getColumnIndex("infoid"));
                	ci.luserid = cursor.getString(cursor.getColumnIndex("luserid"));
                	ci.netid = cursor.getString(cursor.getColumnIndex("netid"));
                	ci.picname = cursor.getString(cursor.getColumnIndex("picname"));
                	ci.shorttime = cursor.getString(cursor.getColumnIndex("shorttime"));
                	ci.status = cursor.getString(cursor.getColumnIndex("status"));
                	ci.tag = cursor.getString(cursor.getColumnIndex("tag"));
                	ci.time = cursor.getString(cursor.getColumnIndex("time"));
                	ci.type = cursor.getString(cursor.getColumnIndex("type"));
                	ci.unit = cursor.getString(cursor.getColumnIndex("unit"));
                	ci.url = cursor.getString(cursor.getColumnIndex("url"));
                	ci.userid = cursor.getString(cursor.getColumnIndex("userid"));
                	ci.width = cursor.getString(cursor.getColumnIndex("width"));
                	dl = ci;
                    cursor.moveToNext();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return dl;
    }
    // chartType: "1" = bmi, "2" = info type 302, "3" = info type 303, "4" = bfr; one value per date for the last 7 dates
    public ArrayList getChartData(String chartType) {
   	 ArrayList al = new ArrayList();
   	 String type ="0";

	   	 // Any `chartType` other than "2", "3" or "4", null included, leaves `type` at "0" and so
	   	 // draws the BMI series.
	   	 if ("1".equals(chartType)) {
	   		 type = "0";
		 }
	   	 if ("2".equals(chartType)){
	   		 type = "302";
	   	 }
	   	if ("3".equals(chartType)){
	   		 type = "303";
	   	 }
	   	if ("4".equals(chartType)){
	   		 type = "1";
	   	 }
        Cursor cursor = null;
        Cursor cursor2 = null;
        try {
       	 if (!db.isOpen()){
      		db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
        	 // `type` only ever holds one of the four string literals assigned above, so these
        	 // reference comparisons meet the same interned literal objects. Types "0" and "1"
        	 // read the `bmi` table; 302 and 303 read `info`.
        	 if (type!="302" && type!="303" ) {
        	  if (type=="0") {
	            // The inner query takes the seven latest distinct dates, newest first. The outer
	            // `order by` keeps that order, so the loop below reverses it.
	            String sql = "select date from (select date from  bmi group by date order by date desc limit 0,7) order by date desc";
	            cursor = db.rawQuery(sql, null);
	            // Starting at the last row (the oldest of the seven) and stepping back gives
	            // ascending dates. On an empty cursor `moveToLast` leaves the position before the
	            // first row, so the loop is skipped.
	            cursor.moveToLast();
	           while (!cursor.isBeforeFirst()) {
	        	   String date = cursor.getString(0);
	        	   // An aggregate without GROUP BY returns exactly one row, so each date adds one
	        	   // point. A date whose values are all NULL gives a null `first`.
	        	   String sql2 = "select min(bmi) from bmi where date = ? ";
	        	  try {
		        		  cursor2 = db.rawQuery(sql2, new String[]{date});
		        		  cursor2.moveToFirst();
		        		  while (!cursor2.isAfterLast()) {
		        			  StringPair dl = new StringPair();

		        			    dl.second = date;
		        			    dl.first = cursor2.getString(0);

		        			  al.add(dl);
		        			  cursor2.moveToNext();
		        		  }

      		     } finally {
      		         // A new `cursor2` is opened for each date. Closing it here before the next
      		         // iteration matters because the outer `finally` only closes `cursor`.
      		         if (cursor2 != null) {
      		        	 cursor2.close();

      		         }

      		     }
	           	  cursor.moveToPrevious();
	           }

        	  }
        	  else if (type=="1") {
        		 // Same walk as the BMI branch, but each date's point is the smallest body-fat
        		 // value recorded that day.
        		 String sql = "select date from (select date from  bmi group by date order by date desc limit 0,7) order by date desc";
 	            cursor = db.rawQuery(sql, null);
 	            cursor.moveToLast();
 	           while (!cursor.isBeforeFirst()) {
 	        	   String date = cursor.getString(0);
 	        	   String sql2 = "select min(bfr) from bmi where date = ? ";
 	        	  try {
 		        		  cursor2 = db.rawQuery(sql2, new String[]{date});
 		        		  cursor2.moveToFirst();
 		        		  while (!cursor2.isAfterLast()) {
 		        			  StringPair dl = new StringPair();

 		        			    dl.second = date;
 		        			    dl.first = cursor2.getString(0);

 		        			  al.add(dl);
 		        			  cursor2.moveToNext();
 		        		  }

       		     } finally {
       		         if (cursor2 != null) {
       		        	 cursor2.close();

       		         }

       		     }
 	           	  cursor.moveToPrevious();
 	           }

        	  }
        	}
			else {

				// The date list is limited to info rows of the chosen type, 302 or 303, so days
				// with only other kinds of entries don't appear.
				String sql = "select date from (select date from info where type=? group by date order by date desc limit 0,7) order by date desc";

	            cursor = db.rawQuery(sql, new String[]{type});
	            cursor.moveToLast();
	           while (!cursor.isBeforeFirst()) {
	        	   String date = cursor.getString(0);
	        	   // Takes the smallest `description` among that day's entries of this type,
	        	   // compared as SQLite compares the stored values. The ORDER BY doesn't change
	        	   // the single aggregate row.
	        	   String sql2 = "select min(description) from info where type=? and date = ? ORDER BY time desc";
	        	  try {
		        		  cursor2 = db.rawQuery(sql2, new String[]{type,date});
		        		  cursor2.moveToFirst();

		        		  while (!cursor2.isAfterLast()) {
		        			  StringPair dl = new StringPair();
		        			    dl.second = date;
		        			    dl.first = cursor2.getString(0);
		        			    al.add(dl);

		        			  cursor2.moveToNext();

		        		  }

       		     } finally {
       		         if (cursor2 != null) {
       		        	 cursor2.close();

       		         }

       		     }
	           	  cursor.moveToPrevious();
	           }

			}

	     		     }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the outer date cursor is closed here. Each per-date cursor was closed by its
            // own inner `finally`.
            if (cursor != null) {
                cursor.close();

            }
            if (db != null) {
                db.close();
            }
        }
        return al;
    }
    /**
     * Lists info rows of one type, newest `infoid` first, skipping any row whose status isn't
     * empty. Rows with a NULL status are also excluded, since NULL never equals '' in SQL.
     */
    public ArrayList getInfoList( String type ) {
        Cursor cursor = null;
        ArrayList al = new ArrayList();

        try {
        	 if (!db.isOpen()){
        			db = dbHelper.getWritableDatabase();
        	 }
          if (db != null) {
              String sql = "select * from info where type = ? and status = '' ORDER BY infoid desc";
              cursor = db.rawQuery(sql, new String[]{type});
              cursor.moveToFirst();
              while (!cursor.isAfterLast()) {
              	BodyInfo ci = new BodyInfo();
              	ci.date = cursor.getString(cursor.getColumnIndex("date"));
              	ci.description = cursor.getString(cursor.getColumnIndex("description"));
              	ci.height = cursor.getString(cursor.getColumnIndex("height"));
              	ci.infoid = cursor.getString(cursor.getColumnIndex("infoid"));
              	ci.luserid = cursor.getString(cursor.getColumnIndex("luserid"));
              	ci.netid = cursor.getString(cursor.getColumnIndex("netid"));
              	ci.picname = cursor.getString(cursor.getColumnIndex("picname"));
              	// Unlike the other columns, `shorttime` is passed through
              	// `AppUtils.formatTimeHourMinute` before it is stored on the item. The other info
              	// reads here keep the raw value.
              	ci.shorttime = AppUtils.formatTimeHourMinute(cursor.getString(cursor.getColumnIndex("shorttime")));
              	ci.status = cursor.getString(cursor.getColumnIndex("status"));
              	ci.tag = cursor.getString(cursor.getColumnIndex("tag"));
              	ci.time = cursor.getString(cursor.getColumnIndex("time"));
              	ci.type = cursor.getString(cursor.getColumnIndex("type"));
              	ci.unit = cursor.getString(cursor.getColumnIndex("unit"));
              	ci.url = cursor.getString(cursor.getColumnIndex("url"));
              	ci.userid = cursor.getString(cursor.getColumnIndex("userid"));
              	ci.width = cursor.getString(cursor.getColumnIndex("width"));
              	al.add(ci);

                  cursor.moveToNext();
              }

          }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        return al;
    }

    /**
     * Reads all user rows, highest `luid` first, so the newest profile comes first in the list.
     */
    public ArrayList getUsers( ) {
        Cursor cursor = null;
        ArrayList al = new ArrayList();

        try {
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }

         if (db != null) {

             cursor = db.query("user", null, null, null, null, null, "luid desc");

           cursor.moveToFirst();

           while (!cursor.isAfterLast()) {

            	UserInfo ui = new UserInfo();
               ui.gender = cursor.getString(cursor.getColumnIndex("sex"));
               ui.birthday = cursor.getString(cursor.getColumnIndex("birthday"));
               ui.avatar = cursor.getString(cursor.getColumnIndex("avatar"));
               ui.uid = cursor.getString(cursor.getColumnIndex("bindid"));
               ui.accessSecret = cursor.getString(cursor.getColumnIndex("bindtoken"));
               ui.loginType = cursor.getString(cursor.getColumnIndex("bindtype"));
               // The row key goes through `setId`, not a public field. It is the only column here
               // set that way.
               ui.setId(cursor.getString(cursor.getColumnIndex("luid")));
               ui.token = cursor.getString(cursor.getColumnIndex("token"));
               ui.userId = cursor.getString(cursor.getColumnIndex("userid"));
               ui.name = cursor.getString(cursor.getColumnIndex("username"));
               ui.height = cursor.getString(cursor.getColumnIndex("height"));
               ui.weight = cursor.getString(cursor.getColumnIndex("weight"));
               ui.around = cursor.getString(cursor.getColumnIndex("around"));
               ui.bmi = cursor.getString(cursor.getColumnIndex("bmi"));
               ui.bfr = cursor.getString(cursor.getColumnIndex("bfr"));
             ui.userType = cursor.getString(cursor.getColumnIndex("usertype"));
             ui.isUpdate = cursor.getString(cursor.getColumnIndex("isupdate"));
               al.add(ui);

               cursor.moveToNext();

           }

         }

       } catch (Exception e) {
           e.printStackTrace();
       } finally {
           if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }

       }

        return al;
    }

	/**
	 * Returns the user row with the highest `luid`. When the table is empty, `get(0)` throws
	 * `IndexOutOfBoundsException` to the caller, because nothing here catches it.
	 */
	public UserInfo getUser() {
		ArrayList users =  getUsers();
		return (UserInfo) users.get(0);
	}
    /**
     * Deletes one info row by its local id. An id that matches nothing deletes nothing and reports
     * nothing.
     */
    public  void deleteInfo(String infoid)  {

    	try{
     	 if (!db.isOpen()){
     			db = dbHelper.getWritableDatabase();
     	 }
    		 if (db != null) {
    			  // The delete runs inside a transaction that is committed only when
    			  // `setTransactionSuccessful` is reached.
    			  db.beginTransaction();

     		    db.delete("info", "infoid=?", new String[]{infoid});

     		    db.setTransactionSuccessful();

        }
    	}catch(Exception   e){
            e.printStackTrace();
       } finally {
        if (db != null) {
            // `endTransaction` commits if the success mark was set and rolls the delete back
            // otherwise, for example after an exception. The handle is then closed as usual.
            db.endTransaction();
            db.close();
        }
     }
    }
    /**
     * Stores the server-side id and url for an existing info row. The affected count isn't
     * returned, so callers can't tell whether `infoid` matched a row.
     */
    public  void  updateInfo(String infoid,String netid,String url)  {

        try{
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }

            ContentValues values = new ContentValues();
            values.put("netid", netid);
            values.put("url", url);
            if (db != null) {
            	 db.update("info", values, "infoid=?", new String[]{infoid});


        }
    }catch(Exception   e){
        e.printStackTrace();
   } finally {
    if (db != null) {
        db.close();
    }
 }
    }

    /**
     * Overwrites the stored profile with every field of `ui`, nulls included. `luid` isn't in the
     * values, so row keys stay unchanged.
     */
    public void updateUser(UserInfo ui)  {

        try{
       	 if (!db.isOpen()){
     			db = dbHelper.getWritableDatabase();
       	 }

          ContentValues values = new ContentValues();
          values.put("avatar", ui.avatar);
          values.put("bindid", ui.uid);
          values.put("bindtoken", ui.accessSecret);
          values.put("bindtype", ui.loginType);
          values.put("birthday", ui.birthday);
          values.put("sex", ui.gender);
          values.put("token", ui.token);
          values.put("userid", ui.userId);
          values.put("username", ui.name);
          values.put("height", ui.height);
          values.put("weight", ui.weight);
          values.put("bmi", ui.bmi);
          values.put("around", ui.around);
          values.put("usertype", ui.userType);
          values.put("bfr", ui.bfr);
          values.put("isupdate", ui.isUpdate);
          if (db != null) {
        	  // With a null where clause, this update rewrites every row in `user`, not just the
        	  // one `getUser` returns.
        	  db.update("user", values, null, null);
      }
  }catch(Exception   e){
	  Log.i("err", e.toString());
	  	e.printStackTrace();
 } finally {
  if (db != null) {

      db.close();
  }
}
  }

    /**
     * Tells whether any list row exists for the course and day. It is false both when none match
     * and when the query fails.
     */
    public boolean hasListItem(String courseid,String day)   {
        Cursor cursor = null;
        boolean result = false;
        try {
       	 if (!db.isOpen()){
    			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {

              cursor = db.query("list", null,
            		  "courseid = ? and day= ?",
            		  new String[] { courseid,day },
            		  null,
            		  null,
            		  null);
             	  // `moveToFirst` is true exactly when the cursor holds at least one row, so no
             	  // row data is read.
             	  result = cursor.moveToFirst();


         }

       } catch (Exception e) {
           e.printStackTrace();
       } finally {
           if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }

       }

       return result;
    }
    /**
     * Tells whether a lesson with this id is stored. `replaceLesson` uses it to decide whether to
     * clear the lesson's old list items.
     */
    public boolean hasLesson(String lessonid)   {
        Cursor cursor = null;
        boolean result = false;
        try {
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {

              cursor = db.query("Lesson", null, "lessonid = ?", new String[] { lessonid }, null, null, null);
             	  result = cursor.moveToFirst();


         }

       } catch (Exception e) {
           e.printStackTrace();
       } finally {
           if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }

       }

       return result;
   }
    /**
     * Smallest weight over all measurement rows, as text. On an empty table MIN returns one NULL
     * row, so the result is null, not "0". The "0" is returned only if the query fails.
     */
    public String getMinWeight() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             // This MIN has no `>0` filter, unlike the BMI, waist and body-fat minimums, so a zero
             // weight can be the result. SQLite table names are case-insensitive, so `BMI` is the
             // same table as `bmi`.
             String sql = "select min(weight) from BMI ";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * Lowest positive BMI. Rows with 0 are excluded, so a zero never becomes the minimum. The
     * result is null when no row passes the filter.
     */
    public String getMinBmi() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
     			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select min(bmi) from BMI where bmi>0";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }

     /**
      * Lists every stored lesson, highest `lessonid` first. It leaves `isnow` and `day` unread,
      * unlike `getLatestLesson`.
      */
     public ArrayList getLessons( ) {
        Cursor cursor = null;
        ArrayList al = new ArrayList();

        try {
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }

         if (db != null) {

             cursor = db.query("Lesson", null, null, null, null, null, "lessonid desc");

           cursor.moveToFirst();

           while (!cursor.isAfterLast()) {

        	   LessonItem ui = new LessonItem();
               ui.id = cursor.getString(cursor.getColumnIndex("lessonid"));
               ui.days = cursor.getString(cursor.getColumnIndex("days"));
               ui.title = cursor.getString(cursor.getColumnIndex("title"));
               ui.imageUrl = cursor.getString(cursor.getColumnIndex("imageurl"));
               ui.introduction = cursor.getString(cursor.getColumnIndex("introduction"));
               ui.status = cursor.getString(cursor.getColumnIndex("status"));
               ui.authorName = cursor.getString(cursor.getColumnIndex("authorname"));
               ui.purpose = cursor.getString(cursor.getColumnIndex("purpose"));
               ui.commentCount = cursor.getString(cursor.getColumnIndex("commentcount"));
               ui.followerCount = cursor.getString(cursor.getColumnIndex("followercount"));
               ui.url = cursor.getString(cursor.getColumnIndex("url"));
               al.add(ui);

               cursor.moveToNext();

           }

         }

       } catch (Exception e) {
           e.printStackTrace();
       } finally {
           if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }

       }

        return al;
    }

     /**
      * Removes a favourite by news id inside a transaction. It returns true only when at least one
      * row was deleted and committed.
      */
     public Boolean deleteFav(String newsid) {
    	 int effectedNumbers = 0;
         try {
        	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
        	 }
                if (db != null) {
               	 db.beginTransaction();


                   effectedNumbers = db.delete("fav", "newsid=?", new String[]{newsid});

                   db.setTransactionSuccessful();

           }
         } catch (Exception e) {
             e.printStackTrace();
         } finally {
            if(db!=null){
            	db.endTransaction();
               db.close();

            }

         }
        // The count stays 0 when the database couldn't be opened or the delete threw, so both
        // cases return false, as a missing favourite does.
        return  (effectedNumbers > 0);

     }
     /**
      * Returns the first column, in table order, of one type-302 info row dated today with an
      * empty status, or "" when there is none.
      */
     public String getTodayInfo302( )    {
         Cursor cursor = null;
         String st = "";
         String today = AppUtils.getCurrentDate();

         try {
        	 if (!db.isOpen()){
        			db = dbHelper.getWritableDatabase();
        	 }
           if (db != null) {
               String sql = "select * from info where  date = ? and type = '302' and status = '' ORDER BY infoid desc";
               cursor = db.rawQuery(sql, new String[]{today});

               cursor.moveToFirst();
               while (!cursor.isAfterLast()) {
                 // The loop keeps overwriting `st`, so the last row read wins. With `infoid desc`,
                 // that is today's matching row with the lowest `infoid`.
                 st = cursor.getString(0);
                 cursor.moveToNext();
               }

           }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             if (cursor != null) {
                 cursor.close();
             }
             if (db != null) {
                 db.close();
             }
         }

         return st;
     }
     /**
      * Same lookup as `getTodayInfo302` for type 303: the first column of today's matching row
      * with the lowest `infoid`, or "".
      */
     public String getTodayInfo303( )    {
         Cursor cursor = null;
         String st = "";
         String today = AppUtils.getCurrentDate();

         try {
        	 if (!db.isOpen()){
        			db = dbHelper.getWritableDatabase();
        	 }
           if (db != null) {
               String sql = "select * from info where  date = ? and type = '303' and status = '' ORDER BY infoid desc";
               cursor = db.rawQuery(sql, new String[]{today});

               cursor.moveToFirst();
               while (!cursor.isAfterLast()) {
                 st = cursor.getString(0);
                 cursor.moveToNext();
               }

           }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             if (cursor != null) {
                 cursor.close();
             }
             if (db != null) {
                 db.close();
             }
         }

         return st;
     }
     /**
      * Same lookup for type 301. Each of these three methods runs its own query and opens and
      * closes the handle.
      */
     public String getTodayInfo301( )    {
         Cursor cursor = null;
         String st = "";
         String today = AppUtils.getCurrentDate();

         try {
        	 if (!db.isOpen()){
        			db = dbHelper.getWritableDatabase();
        	 }
           if (db != null) {
               String sql = "select * from info where  date = ? and type = '301' and status = '' ORDER BY infoid desc";
               cursor = db.rawQuery(sql, new String[]{today});

               cursor.moveToFirst();
               while (!cursor.isAfterLast()) {
                 st = cursor.getString(0);
                 cursor.moveToNext();
               }

           }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             if (cursor != null) {
                 cursor.close();
             }
             if (db != null) {
                 db.close();
             }
         }

         return st;
     }

    /**
     * Weight of the measurement row with the highest `bid`, the latest by that key. It stays "0"
     * when the table is empty.
     */
    public String getLatestWeight() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select weight from BMI order by bid desc limit 0,1";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * Largest weight over all rows as text. It is null on an empty table, since MAX returns one
     * NULL row.
     */
    public String getMaxWeight() {
        String st = "0";
        Cursor cursor = null;
        try {
       		// This method alone reassigns `db` on every call without first checking whether it is
       		// open. The `finally` closes whatever handle this returns.
       		db = dbHelper.getReadableDatabase();
         if (db != null) {
             String sql = "select max(weight) from BMI ";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * Largest BMI over all rows. It has no positive filter, and it is null on an empty table.
     */
    public String getMaxBmi() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
     			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select max(bmi) from BMI ";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * BMI of the row with the highest `bid`. It stays "0" when there are no rows, because no row
     * is read.
     */
    public String getLatestBmi() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select bmi from BMI order by bid desc limit 0,1";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * Largest waist value over all rows, read from the `weistline` column.
     */
    public String getMaxWaist() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
     			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select max(weistline) from BMI ";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * Smallest positive waist value. Zeros are skipped, so a missing waist measurement isn't taken
     * as the minimum.
     */
    public String getMinWaist() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
     			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select min(weistline) from BMI where weistline>0 ";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * Waist value of the row with the highest `bid`. It may be 0 or null if that measurement left
     * the waist empty.
     */
    public String getLatestWaist() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select weistline from BMI order by bid desc limit 0,1";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * Smallest positive body-fat value. It is null when no row has a positive value.
     */
    public String getMinBfr() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
     			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select min(bfr) from BMI where bfr>0";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * Largest body-fat value over all rows. It is null on an empty table.
     */
    public String getMaxBfr() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
     			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select max(bfr) from BMI ";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }
    /**
     * Body-fat value of the row with the highest `bid`. The table's other columns are ignored.
     */
    public String getLatestBfr() {
        String st = "0";
        Cursor cursor = null;
        try {
       	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
       	 }
         if (db != null) {
             String sql = "select bfr from BMI order by bid desc limit 0,1";
             cursor = db.rawQuery(sql, null);

             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {
            	 st = cursor.getString(0);
                 cursor.moveToNext();
             }

         }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
               if (cursor != null) {
               cursor.close();
           }
           if (db != null) {
               db.close();
           }
       }
       return st;
   }



     /**
      * Writes a list item with INSERT OR REPLACE. A row that conflicts with a unique constraint of
      * `list` is replaced instead of duplicated. `listid` isn't supplied, so it comes from the
      * table.
      */
     public long replaceListItem(ListRecord item) {

         long rowId = -2;
         try {
        	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
        	 }
           ContentValues values = new ContentValues();

           values.put("id", item.id);
           values.put("time", item.time);
           values.put("courseid", item.courseId);
           values.put("day", item.day);
           values.put("newsid", item.newsId);
           values.put("newstitle", item.newsTitle);
           values.put("newsimageurl", item.newsImageUrl);
           values.put("url", item.url);
           values.put("content", item.content);
           values.put("type1", item.type1);
           values.put("type2", item.type2);
           values.put("code", item.code);
           // Every written item starts as not done, whatever `item.isdo` holds. A replaced row
           // loses any done mark set by `markListDone`.
           values.put("isdo", "");
           if (db != null) {
               // `replace` returns the new row id, or -1 when SQLite reports a failure, so -2
               // still means it never ran.
               rowId = db.replace("list", null, values);

           }

       } catch (Exception e) {
           e.printStackTrace();
       } finally {
           if (db != null) {
               db.close();
           }

       }

        return rowId;
     }

     /**
      * Deletes every list item of a course in one transaction. It returns true if at least one row
      * was removed.
      */
     public Boolean deleteListByCourse(String courseid) {
    	 int effectedNumbers = 0;
         try {
        	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
        	 }
                if (db != null) {
               	 db.beginTransaction();


                   effectedNumbers = db.delete("list", "courseid=?", new String[]{courseid});

                   db.setTransactionSuccessful();

           }
         } catch (Exception e) {
             e.printStackTrace();
         } finally {
            if(db!=null){
            	db.endTransaction();
               db.close();

            }

         }
        return  (effectedNumbers > 0);

     }

     /**
      * Returns the first column, as an int, of the last favourite row matching this news id, or 0
      * when there is none. If that value isn't numeric, `parseInt` throws, the exception is
      * printed, and the value read so far is returned.
      */
     public int countFav(String newsid) {
         Cursor cursor = null;
         int  favid = 0;

         try {
        	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
        	 }
           if (db != null) {
               String sql = "select * from fav where newsid = ? ";
               cursor = db.rawQuery(sql, new String[]{newsid});

               cursor.moveToFirst();
               while (!cursor.isAfterLast()) {
                 // With several rows for the same news id, each one overwrites `favid`, so the
                 // last row read decides the result.
                 favid = Integer.parseInt(cursor.getString(0)) ;
                 cursor.moveToNext();
               }

           }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             if (cursor != null) {
                 cursor.close();
             }
             if (db != null) {
                 db.close();

             }

         }

         return favid;
     }
     /**
      * Removes the in-progress marker from every lesson. It returns true when any row was updated,
      * including rows whose marker was already blank.
      */
     public Boolean clearCurrentLessons() {
    	 int effectedNumbers = 0;
         try {
        	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
        	 }
        	 ContentValues values = new ContentValues();
             values.put("isnow", "");
                if (db != null) {
               	 db.beginTransaction();

                   // A null where clause updates every row in `Lesson`, which is what frees the
                   // marker for the next `insertLesson`.
                   effectedNumbers = db.update("Lesson", values,null,null);
                   db.setTransactionSuccessful();

           }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {
                  if (db != null) {
                       db.endTransaction();
                       db.close();
                  }
         }
        return  (effectedNumbers > 0);

     }

     /**
      * Makes `item` the current lesson. Its call order matters: clear all current markers, drop
      * the lesson's existing list items if it is already stored, then insert it with `isnow`
      * "true" and day "1". The existing `Lesson` row is not deleted, and the new row id comes from
      * `insertLesson`.
      */
     public long replaceLesson(LessonItem item) {
         // This call ends by closing the handle, so the following open check is needed before the
         // next step. `hasLesson` also reopens on its own.
         clearCurrentLessons();
         if (!db.isOpen()){
    			db = dbHelper.getWritableDatabase();
    	 }
         // List items are keyed by `courseid`, and here the lesson id is used as that key.
         // Re-adding a lesson therefore starts its list from scratch.
         if (hasLesson(item.id)) {
             deleteListByCourse(item.id);
         }



         // Each step commits on its own, so a failure in this insert leaves the markers cleared
         // and the list items deleted.
         return insertLesson(item);
     }
     /**
      * Returns the lesson with the highest `lid`. When there is none, it returns an empty
      * `LessonItem` whose fields are unset, never null, so callers must check `id`.
      */
     public LessonItem getLatestLesson() {
         Cursor cursor = null;
         // The item is created before the query so the method returns an object even on error.
         // Only the loop fills it.
         LessonItem ui = new LessonItem();
         try {
        	 if (!db.isOpen()){
       			db = dbHelper.getWritableDatabase();
        	 }
           if (db != null) {
               String sql = "select * from Lesson order by lid desc limit 0,1";
               cursor = db.rawQuery(sql, null);
             cursor.moveToFirst();
             while (!cursor.isAfterLast()) {

                 ui.id = cursor.getString(cursor.getColumnIndex("lessonid"));
                 ui.days = cursor.getString(cursor.getColumnIndex("days"));
                 ui.title = cursor.getString(cursor.getColumnIndex("title"));
                 ui.introduction = cursor.getString(cursor.getColumnIndex("introduction"));
                 ui.status = cursor.getString(cursor.getColumnIndex("status"));
                 ui.imageUrl = cursor.getString(cursor.getColumnIndex("imageurl"));
                 ui.authorName = cursor.getString(cursor.getColumnIndex("authorname"));
                 ui.purpose = cursor.getString(cursor.getColumnIndex("purpose"));
                 ui.commentCount = cursor.getString(cursor.getColumnIndex("commentcount"));
                 ui.followerCount = cursor.getString(cursor.getColumnIndex("followercount"));
                 ui.isnow = cursor.getString(cursor.getColumnIndex("isnow"));
                 ui.day = cursor.getString(cursor.getColumnIndex("day"));
                 ui.url = cursor.getString(cursor.getColumnIndex("url"));

               cursor.moveToNext();
             }

           }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             if (cursor != null) {
                 cursor.close();
             }
             if (db != null) {
                db.close();

             }

         }

         return ui;
     }
     public TodoDay buildNextTodoDay() {
    	 String today = AppUtils.getCurrentDate();
    	 SubmitRecord slr = getLatestTodo();
    	 TodoDay todoDay = new TodoDay();

    	 if (slr == null) {
    		 LessonItem li = getLatestLesson();
    		 todoDay.day =  "1";
         	 todoDay.lessonid =  li.id;

         	todoDay.tododay =  today  ;
    	}
    	 else  {
    		 // `day` must hold digits. A non-numeric value throws `NumberFormatException` out of
    		 // this method, since nothing here catches it.
    		 int day = Integer.parseInt(slr.day) ;
    		 if (today.equals( slr.tododay)) {
    			 todoDay.day = ""+day;
    		} else {
    			day ++ ;
    			todoDay.day = ""+day;

    		}
    		 todoDay.lessonid =  slr.lessonid;

    		 todoDay.tododay =  today;
    		 todoDay.first = null;

    	}

    	return todoDay;
     }
     /**
      * Sets the done flag on one list item and returns whether a row matched. `getListItems`
      * reports it in `isdo`, and `replaceListItem` resets it.
      */
     public Boolean markListDone(String listid) {
    	 int effectedNumbers = 0;
         try {
        	 if (!db.isOpen()){
        		 db = dbHelper.getWritableDatabase();
        	 }
        	 ContentValues values = new ContentValues();
             values.put("isdo", "true");
                if (db != null) {
               	 db.beginTransaction();

                   effectedNumbers = db.update("list", values,"listid=?",new String[]{listid});
                   db.setTransactionSuccessful();

           }

         } catch (Exception e) {
             e.printStackTrace();
         } finally {
                  if (db != null) {
                       db.endTransaction();
                       db.close();
                  }
         }
        return  (effectedNumbers > 0);

     }

     public SubmitRecord getLatestTodo() {
	  	  SubmitRecord sall = null;
	
	         Cursor cursor = null;
	         // `getLatestLesson` closes the shared handle before returning, so the reopen check
	         // that follows is required.
	         LessonItem ui = this.getLatestLesson();
	         try {
	        	 if (!db.isOpen()){
	       			db = dbHelper.getWritableDatabase();
	        	 }
	           if (db != null) {
	               String sql = "select * from todo where lessonid = ? order by todoid desc limit 0,1";
	               // When no lesson exists, `ui.id` is null. SQLite rejects a null bind argument
	               // with an exception, which is caught, so null is returned.
	               cursor = db.rawQuery(sql, new String[]{ui.id});
	             cursor.moveToFirst();
	             while (!cursor.isAfterLast()) {
	            	SubmitRecord sl = new SubmitRecord();
	            	sl.todoid = cursor.getString(cursor.getColumnIndex("todoid"));
	            	sl.day = cursor.getString(cursor.getColumnIndex("day"));
	            	sl.lessonid = cursor.getString(cursor.getColumnIndex("lessonid"));
	            	sl.tododay = cursor.getString(cursor.getColumnIndex("tododay"));
	            	// `limit 0,1` allows at most one row, so `sall` is either that row or null.
	            	sall = sl;
	               cursor.moveToNext();
	               
	             }
	   
	           }
	
	         } catch (Exception e) {
	             e.printStackTrace();
	         } finally {
	             if (cursor != null) {
	                 cursor.close();
	             }
	             if (db != null) {
	                db.close();
	
	             }
	
	         }
	
	         return sall;
	 }
}
