/*
 * Static helpers shared across the app, keeping no state. They cover BMI and body-fat arithmetic
 * rounded half-up to one decimal, conversions between dp and px, reading the clock and
 * reformatting date strings with SimpleDateFormat, looking up labels and advice text by code or
 * BMI band, reading a device id and loading a bitmap from the photo folder. Each formatter is
 * created inside its call, so these methods share no mutable object.
 */
package com.garmeto.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
    /**
     * Divides by one through BigDecimal so the rounding mode applies; Double.toString supplies the
     * shortest decimal form, so 2.675 at scale 2 becomes 2.68 rather than the 2.67 its binary
     * value would give. A negative scale throws.
     */
    public static double roundScale(double v , int scale) {
        if (scale < 0) { throw new IllegalArgumentException("The scale must be a positive integer or zero"); }
        BigDecimal b1 = new BigDecimal(Double.toString(v));  
        BigDecimal b2 = new BigDecimal(Double.toString(1));  
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    
    /**
     * The factor 10000 fits height in centimetres and weight in kilograms: 170 and 65 give
     * 65/170/170*10000 ≈ 22.49, which rounds to 22.5. Height must be non-zero.
     */
    public static float calcBmi(float height, float weight){
    	return (float)AppUtils.roundScale(weight/height/height*10000,1);
    }
    
    public static int dpToPx(Context context,float dpValue){
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, which gives 5.
        float scale=context.getResources().getDisplayMetrics().density;  
        return (int)(dpValue*scale+0.5f);  
    }
    
    public static String getCurrentDate(){
        // Same yyyyMMdd form that formatDateChinese and DateUtils.formatMonthDay and daysSince
        // parse.
        SimpleDateFormat sdf =  new SimpleDateFormat("yyyyMMdd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    /**
     * Sex "男" takes the male branch. Bands are <18.5, 18.5–20, 20–25, 25–28, 28–32 and ≥32.
     */
    public static String bmiDescription(float bmi, String sex) {
        String advice = "";       
        
        // Each band is tested separately and the last match wins; a NaN bmi fails every < test, so
        // only !(bmi < 32) matches and it gets the top-band text.
        if ("男".equals(sex)) {
            if (bmi < 18.5) advice = "吃饭没够\n就不长肉";
            if ((bmi >= 18.5) && (bmi < 20)) advice = "完美身材\n勾女利器";
            if ((bmi >= 20) && (bmi < 25)) advice = "完美身材\n勾女利器";
            if ((bmi >= 25) && (bmi < 28)) advice = "\u4f60\u7684\u809a\u8169\n\u85cf\u6c61\u7eb3\u57a2";
            if ((bmi >= 28) && (bmi < 32)) advice = "欢迎光临\n胖子乐园";
            if (!(bmi < 32)) advice = "\u80a5\u5230\u6d41\u6cb9\n\u582a\u6bd4\u516b\u6212";
        } else {
            if (bmi < 18.5) advice = "排骨根根\n功夫在身";
            if ((bmi >= 18.5) && (bmi < 20)) advice = "完美体型\n优质女神";
            if ((bmi >= 20) && (bmi < 25)) advice = "完美体型\n优质女神";
            if ((bmi >= 25) && (bmi < 28)) advice = "年年减肥\n从不见瘦";
            if ((bmi >= 28) && (bmi < 32)) advice = "肥女无敌\n吃货威武";
            if (!(bmi < 32)) advice = "你能确定\n你有男友";
        }        
        
        return advice;
    }
    
    /**
     * Codes other than 2001 to 2004 return "".
     */
    public static String errorMessage(int errorCode) {
        String message = ""; 
        
        switch(errorCode) {
        case 2001:
            message = "用户名已经存在";
            break;
        case 2002:
            message = "用户名不存在";
            break;
        case 2003:
            message = "用户名密码不匹配";
            break;
        case 2004:
            message = "用户不存在";
            break;              
        }        
        
        return message;
    }
    
    public static String getDeviceId(Context context)
    {
        // If the telephony service gives no id, the current time in milliseconds is used, so such
        // a device gets a different value on each call.
        TelephonyManager phoneMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = phoneMgr.getDeviceId(); 
         
        if(deviceId == null || deviceId.trim().length() == 0)  
        {  
            deviceId = String.valueOf(System.currentTimeMillis());  
        } 
        
        return deviceId;
    }
    
    /**
     * Keeps only month and day of a yyyy-MM-dd HH:mm:ss string as MM月dd日; text that does not parse
     * throws ParseException to the caller.
     */
    public static String formatDateTimeCn(String originalDate) throws ParseException {
        Log.i("date", originalDate);
        
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date =  sdf.parse(originalDate);
        sdf = new SimpleDateFormat("MM月dd日");
        originalDate = sdf.format(date);        
        
        return originalDate;
    }
    
    public static String calcBmiFromStrings(String weight, String height) {
        float fweight = Float.parseFloat(weight);
        float fheight = Float.parseFloat(height);
        // Unlike calcBmi, the float is passed straight to BigDecimal, so the exact binary value is
        // rounded and a result on a .x5 boundary can differ from calcBmi. Null or non-numeric
        // strings throw from parseFloat.
        float bmi = (new BigDecimal(fweight/fheight/fheight*10000)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return bmi + "";
    }
    
    /**
     * Empty waist or weight is treated as 0, and so is an unset (null) waist: the user's waist
     * before one is recorded. Example, male: waist 70, weight 80 gives waistTerm=51.8 and
     * weightTerm=51.3, so (0.5/80)*100 is about 0.6. A weight of 0 divides by zero, and a negative
     * result is clamped to 0.
     */
    public static String calcBodyFat(String around, String weight, String sex) {
        
        Log.i("around weight sex", around + " " + weight + " " + sex);
        
        // Only around is checked for null; weight must be non-null, since "".equals(null) is false
        // and parseFloat(null) throws.
        around = around == null || "".equals(around) ? "0" : around;
        weight = "".equals(weight) ? "0" : weight;
        
        float waistValue = Float.parseFloat(around);
        float weightValue = Float.parseFloat(weight);
        
        float waistTerm = (float)(waistValue * 0.74);
        float weightTerm = 0;
        
        // Only "女" takes the lower constant 34.89; any other sex, null included, uses 44.74.
        if ("女".equals(sex)) {
            weightTerm = (float)((float)(weightValue * 0.082) + 34.89);
        } else {
            weightTerm = (float)((float)(weightValue * 0.082) + 44.74);
        }
        
        float bodyFat = (new BigDecimal((waistTerm-weightTerm)/weightValue*100)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        
        bodyFat = bodyFat < 0 ? 0 : bodyFat;
        
        return bodyFat + "";
    }
    
    public static int pxToDp(Context context,float pxValue){
        // Inverse of dpToPx with the same rounding: 47 px at density 3 is 15.67, which gives 16.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    
    public static String getCurrentDateSlash(){
        
        // Date with slashes, in a different form from the yyyyMMdd of getCurrentDate.
        SimpleDateFormat sdf =  new SimpleDateFormat("yyyy/MM/dd");
        
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    /**
     * Same bands and the same check on sex as bmiDescription.
     */
    public static String bmiAdvice(float bmi, String sex) {
        String advice = "";       
        if ("男".equals(sex)) {
            if (bmi < 18.5) advice = "\u7334\u54e5\u7684\u8eab\u6750 \u516b\u6212\u7684\u751f\u6d3b";
            if ((bmi >= 18.5) && (bmi < 20)) advice = "帅气唐三藏 横扫女儿国";
            if ((bmi >= 20) && (bmi < 25)) advice = "帅气唐三藏 横扫女儿国";
            if ((bmi >= 25) && (bmi < 28)) advice = "你妈喊你回家减肥";
            if ((bmi >= 28) && (bmi < 32)) advice = "不当相扑 对不起那身肉";
            if (!(bmi < 32)) advice = "人体油田矿 自产又自销";
        } else {
            if (bmi < 18.5) advice = "别太瘦 小心大波剩俩豆";
            // The band tests do not overlap, so their order has no effect; 18.5 to 25 shares one
            // text, as in bmiDescription.
            if ((bmi >= 20) && (bmi < 25)) advice = "不瘦会死 你已超越生死";
            if ((bmi >= 18.5) && (bmi < 20)) advice = "不瘦会死 你已超越生死";
            if ((bmi >= 25) && (bmi < 28)) advice = "脱衣显肉 还需回炉加工";
            if ((bmi >= 28) && (bmi < 32)) advice = "吃到无敌手 胖到没朋友";
            if (!(bmi < 32)) advice = "卿本佳人 若瘦五十公斤";
        }	
        
        return advice;
    }
    
    /**
     * Turns getCurrentDate's yyyyMMdd into yyyy年MM月dd日; SimpleDateFormat is lenient by default, so
     * a day such as 32 rolls into the next month instead of throwing.
     */
    public static String formatDateChinese(String originalDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date =  sdf.parse(originalDate);
        sdf = new SimpleDateFormat("yyyy年MM月dd日");        
        originalDate = sdf.format(date);
        
        return originalDate;
    }
    
    public static String formatMeasure(String infoTypeId, String value)
    {
        // Codes 100 to 108 get a label and a unit, and 201 and 202 a label only; any other numeric
        // id returns value unchanged, and a non-numeric id throws NumberFormatException.
        switch (Integer.parseInt(infoTypeId)) {
        case 100:
            value = "体重：" + value + "kg";
            break;
        case 101:
            value = "腰围：" + value + "cm";
            break;
        case 102:
            value = "胸围：" + value + "cm";
            break;
        case 103:
            value = "臀围：" + value + "cm";
            break;
        case 104:
            value = "上臂围：" + value + "cm";
            break;
        case 105:
            value = "小臂围：" + value + "cm";
            break;
        case 106:
            value = "大腿围：" + value + "cm";
            break;            
        case 107:
            value = "小腿围：" + value + "cm";
            break;
        case 108:
            value = "身高：" + value + "cm";
            break;
        case 201:
            value = "运动：" + value;
            break;
        case 202:
            value = "饮食：" + value;
            break;
            
        }
        return value;
    }
    
    public static String getCurrentTime(){
        // HH is the 24-hour clock, the form that formatTimeHourMinute and DateUtils.getAmPm parse.
        SimpleDateFormat sdf =  new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    
    public static String formatTimeHourMinute(String originalTime) throws ParseException {
        // Drops the seconds, so "14:05:30" becomes "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date time =  sdf.parse(originalTime);
        sdf = new SimpleDateFormat("HH:mm");        
        originalTime = sdf.format(time);
        return originalTime;
    }
    
    public static Bitmap loadImage(String imagePath){ 
        Bitmap bitmap=null;
        // The base path is the photo folder (system property garmeto.photos points it elsewhere off
        // a device); imagePath is appended directly, so it must not start with a slash. A missing
        // file returns null.
        String workPath=System.getProperty("garmeto.photos", "/sdcard/CaihongShoushen/");  
        try { 
             FileInputStream fis=new FileInputStream(workPath + imagePath); 
             // A file that exists but does not decode as an image also leaves bitmap null.
             bitmap=BitmapFactory.decodeStream(fis); 
             fis.close();
        } catch (IOException e) {
             e.printStackTrace();   
        } 
        return bitmap; 
   }
        
   public static String getCurrentDateTime(){
        // Date and 24-hour time separated by a space, the form syncRecords writes into the time
        // fields.
        SimpleDateFormat sdf =  new SimpleDateFormat("yyyyMMdd HH:mm:ss");  
        
        return sdf.format(new Date(System.currentTimeMillis()));
   }
   
   public static String getRecordTypeName(String infoTypeId) {
       
       // Unknown numeric ids keep this default, the same label that 5 and 100 give; a non-numeric
       // id throws NumberFormatException.
       String str = "体重";
       
       switch (Integer.parseInt(infoTypeId)) {
       case 0:
           str = "正面";
           break;
       case 1:
           str = "侧面";
           break;
       case 2:
           str = "背面";
           break;
       case 3:
           str = "运动打卡";
           break;
       case 4:
           str = "秀身材";
           break;
       case 5:
           str = "体重";
           break;
       case 6:
           str = "饮食";
           break;
       case 100:
           str = "体重";
           break;
       case 101:
           str = "腰围";
           break;
       case 102:
           str = "胸围";
           break;
       case 103:
           str = "臀围";
           break;
       case 104:
           str = "上臂围";
           break;
       case 105:
           str = "小臂围";
           break;
       case 106:
           str = "大腿围";
           break;
       case 107:
           str = "小腿围";
           break;
       case 108:
           str = "身高";
           break;
       case 200:
           str = "内容";
           break;
       case 201:
           str = "运动";
           break;
       case 202:
           str = "饮食";
           break;        
       }
       
       return str;
   }
}
