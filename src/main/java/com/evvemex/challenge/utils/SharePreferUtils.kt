/*
 * Stores primitives, Gson-serialized objects and integer lists in one private SharedPreferences
 * file held by a singleton. init must run with a non-null Context before use. Most accessors retry
 * init with the remembered context when the preferences are missing, but putString, getString and
 * removeValueWithKey do not, so they throw NullPointerException until init has succeeded. Objects
 * and lists are kept as JSON strings, so setListID/getListID pair through the string accessors.
 */
package com.evvemex.challenge.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

object SharePreferUtils {
    private var mContext: Context? = null
    private var mSharePref: SharedPreferences? = null
    const val PREFS_NAME = "FirebasePerfSharedPrefs"

    fun init(context: Context?) {
        mContext = context
        mSharePref = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun clearAll(){
        if (mSharePref == null)
            // If init was first given null, this retry uses the same null context and the
            // following !! throws.
            init(mContext)
        mSharePref!!.edit().clear().apply()
        mSharePref!!.edit().apply()
    }

    fun removeValueWithKey(key: String?){
        mSharePref!!.edit().remove(key).apply()
    }

    fun putString(key: String?, value: String?) {
        val editor = mSharePref!!.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getString(key: String?, defaultValues: String?): String? {
        return mSharePref!!.getString(key, defaultValues)
    }

    fun putInt(key: String?, value: Int) {
        if (mSharePref == null)
            init(mContext)
        val editor = mSharePref!!.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getInt(key: String?, defaultValues: Int):Int {
        if (mSharePref == null)
            init(mContext)
        return mSharePref!!.getInt(key, defaultValues)
    }

    fun putLong(key:String?, value:Long){
        if (mSharePref == null)
            init(mContext)
        val editor = mSharePref!!.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun getLong(key: String?,defaultValues: Long):Long{
        if (mSharePref == null)
            init(mContext)
        return mSharePref!!.getLong(key, defaultValues)
    }

    fun putBoolean(key:String?,value: Boolean){
        if (mSharePref == null)
            init(mContext)
        val editor = mSharePref!!.edit()
        editor.putBoolean(key,value)
        editor.apply()
    }

    fun getBoolean(key: String?, defaultValues: Boolean):Boolean{
        if (mSharePref == null)
            init(mContext)
        return mSharePref!!.getBoolean(key,defaultValues)
    }

    fun putObject(key: String?, value: Any?) {
        if (mSharePref == null)
            init(mContext)

        val json = Gson().toJson(value)
        val editor = mSharePref!!.edit()
        editor.putString(key, json)
        editor.apply()
    }

    fun getObject(key: String?, classObj: Class<*>?): Any? {
        if (mSharePref == null)
            init(mContext)

        val gson = Gson()
        // A missing key reads as an empty string and returns null; a value saved by
        // putObject(null) is the JSON text null, which Gson also turns into null.
        val json: String? = mSharePref!!.getString(key, "")
        return if (json == "") {
            null
        } else {
            gson.fromJson(json, classObj)
        }
    }

    fun setListID(key: String?, themeList: ArrayList<Int>) {
        val json = Gson().toJson(themeList)
        putString(key, json)
    }

    fun getListID(key: String?): ArrayList<Int> {
        val json = getString(key, "")
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the ArrayList<Int> element type at runtime, which
        // erasure would otherwise drop, so Gson builds Integers rather than Doubles.
        val type: Type = object : TypeToken<ArrayList<Int>>() {}.type
        // A missing key yields an empty list rather than null.
        return if (json!!.isNotEmpty()) {
            gson.fromJson(json, type)
        } else {
            ArrayList()
        }
    }
}
