/*
 * Static helpers that store and read string, boolean and int values in one private
 * SharedPreferences file named "weather.txt", plus public constants to use as keys and stored
 * values. No state is kept between calls: each method fetches the preferences from the given
 * Context, so a value written by a setter is seen by any later getter with the same key. Setters
 * write through commit, so the value is persisted before the call returns.
 */
package com.jalrovan.myapplication.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

        /**
         * Keys and stored values are plain strings. Changing any of them makes data already saved
         * under the old text unreachable, and reads then fall back to the caller's default.
         */
        public static final String LOCATION_KEY = "location_list";
        public static final String TEMP_COND = "temp_con";
        public static final String TEMP_CELCIUS_VALUE = "celcius";
        public static final String TEMP_FAHRENHEIT_VALUE = "fahrenheit";
        public static final String PREC_COND = "precp_con";
        public static final String PREC_METRIC ="metric";
        public static final String PREC_IMPERIAL = "imperial";
        public static final String DATE_CONDITION = "date_con";
        public static final String DATE_YMD = "YYYY-MM-DD";
        public static final String DATE_DMY = "DD-MM-YYYY";
        public static final String PRESSURE_COND = "pressure_con";
        public static final String PRESSURE_MILIBARS = "Milibars (mb)";
        public static final String PRESSURE_INCHESOFMERCURY = "Inches of mercury";
        public static final String PRESSURE_KILOPASCAL = "Kilopascal(kPa)";
        public static final String PRESSURE_MMOFMERCURY = "Millimeters of mercury(mm)";
        public static final String PRESSURE_ATMOSPHERE = "Atmosphere (atm)";
        public static final String WIND_COND = "wind_con";
        public static final String WIND_KPH_VALUE = "Kilometers per hour(km/h)";
        public static final String WIND_MS_VALUE = "Meters per second(m/s)";
        public static final String WIND_MPH_VALUE = "Miles per hour(mph)";
        public static final String WIND_KTS_VALUE = "Knots(kn)";
        public static final String WIND_BEAUFORT_SCALE = "Beaufort scale";
        public static final String VISIBILITY_COND = "visibility_con";
        public static final String VISIBILITY_KILO = "Kilometers (km)";
        public static final String VISIBILITY_MILES = "Miles (mi)";
        public static final String TIME_12HOUR_FORMAT = "12 Hour Format";
        public static final String TIME_24HOUR_FORMAT = "24 Hour Format";
        public static final String CURRENT_LOCATION = "current location";
        public static final String TIME_CONDITION = "time_con";
        public static final String LatLong = "latlong";
        public static final String DEF_LOC = "def_loc";
        public static final String THEME = "theme";
        /**
         * Int constants numbered 0 through 9 with no gaps. Each value must stay distinct, since
         * only the number is persisted.
         */
        public static final int COLORBLUE = 0;
        public static final int COLORRED = 1;
        public static final int COLORGREEN = 2;
        public static final int COLORORANGE = 3;
        public static final int COLORPINK = 4;
        public static final int COLORINDIGO = 5;
        public static final int COLORBROWN = 6;
        public static final int COLORBLUEGREY = 7;
        public static final int COLORFALCON = 8;
        public static final int COLORLIGHTBLUE = 9;

        /**
         * commit writes to disk on the calling thread before returning, so the value is durable
         * right away but the call can block. Passing null as Value removes the key instead of
         * storing a null.
         */
        public static void setStringPref(Context context, String KEY, String Value) {
            SharedPreferences sp = context.getSharedPreferences("weather.txt", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(KEY, Value);
            editor.commit();
        }

        /**
         * Returns defValue only when KEY is absent. If the key was saved with another type, such
         * as through setIntegerPref, getString throws ClassCastException.
         */
        public static String getStringPref(Context context, String KEY, String defValue) {
            SharedPreferences sp = context.getSharedPreferences("weather.txt", Context.MODE_PRIVATE);
            return sp.getString(KEY, defValue);
        }

        /**
         * Stores under the same namespace as the string and int setters, so reusing a key with
         * another type overwrites the earlier value.
         */
        public static void setBooleanPref(Context context, String KEY, boolean Value) {
            SharedPreferences sp = context.getSharedPreferences("weather.txt", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(KEY, Value);
            editor.commit();
        }

        /**
         * Gives defValue when KEY has never been set. A key holding a non-boolean value makes
         * getBoolean throw ClassCastException.
         */
        public static boolean getBooleanPref(Context context, String KEY, boolean defValue) {
            SharedPreferences sp = context.getSharedPreferences("weather.txt", Context.MODE_PRIVATE);
            return sp.getBoolean(KEY, defValue);
        }

        /**
         * The same synchronous commit as the other setters, for example setIntegerPref(context,
         * THEME, COLORRED) stores 1.
         */
        public static void setIntegerPref(Context context, String KEY, int Value) {
            SharedPreferences sp = context.getSharedPreferences("weather.txt", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(KEY, Value);
            editor.commit();
        }

        /**
         * Reads the int back with defValue as the fallback. For example, with nothing saved under
         * THEME, passing COLORBLUE returns 0.
         */
        public static int getIntegerPref(Context context, String KEY, int defValue) {
            SharedPreferences sp = context.getSharedPreferences("weather.txt", Context.MODE_PRIVATE);
            return sp.getInt(KEY, defValue);
        }

    }
