/*
 * Static helpers for reading trimmed text from views, checking phone numbers and email addresses,
 * looking up notification settings and the app version, converting between yyyy-MM-dd dates and
 * Unix seconds, and encoding or decoding pictures.
 */
package com.pridatec.mclibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Base64;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Text, date, picture and device helpers. */
public class Utils {

    public static String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean isMobileNO(String mobile) {
        // Exactly 11 digits starting with 1: 10000000000 passes, while a 12-digit number or one
        // with a +86 prefix fails.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String getVersion(Context context) {
        try {
            // Any lookup failure gives an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** "yyyy-MM-dd" to Unix seconds as text; "" when the date does not parse. */
    public static String FormateStringDateToLong(String date) {
        // Parsed at midnight in the device's time zone, because only the locale is fixed;
        // milliseconds are divided by 1000, e.g. 1970-01-02 gives 86400 only in a UTC zone.
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    /** Unix seconds as text to "yyyy-MM-dd"; the text itself when it is not a number. */
    public static String FormateStringLongToDate(String seconds) {
        try {
            // Seconds are multiplied by 1000 for Date, e.g. "86400" gives 1970-01-02 in a UTC
            // zone; a null or non-numeric value falls through to the catch.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (Exception e) {
            return seconds;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90, so any transparency is lost and the output is lossy.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // Base64.DEFAULT inserts line breaks into the encoded text.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // try-with-resources closes the stream; an exception while opening or decoding is printed
        // and gives null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
