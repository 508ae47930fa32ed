/*
 * Wraps a single SharedPreferences instance. Primitive getters and setters pass straight through
 * to it. Lists, sets, maps and arbitrary objects are stored as Gson JSON strings and parsed back
 * with either a Type from the caller or a fixed TypeToken. Writes go through apply, so later reads
 * on the same instance see them at once while the disk write happens in the background. Readers
 * treat a missing or empty string as no data. A key must be read with a type that matches how it
 * was written, because the JSON carries no type information.
 */
package com.dorredor.soundbooster.colorfuleqapp21.apputils

import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Arrays
import java.util.TreeSet

class SharedPrefUtils(private val settings: SharedPreferences) {
    /**
     * SharedPreferences throws ClassCastException when the key holds a value of a different kind,
     * and the same holds for the other primitive getters.
     */
    fun getString(key: String?, defaultString: String?): String? {
        return settings.getString(key, defaultString)
    }

    fun setString(key: String?, value: String?) {
        val editor = settings.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getBoolean(key: String?, defaultBoolean: Boolean): Boolean {
        return settings.getBoolean(key, defaultBoolean)
    }

    fun setBoolean(key: String?, value: Boolean) {
        val editor = settings.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getInt(key: String?, defaultInt: Int): Int {
        return settings.getInt(key, defaultInt)
    }

    fun setInt(key: String?, value: Int) {
        val editor = settings.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getFloat(key: String?, defaultFloat: Float): Float {
        return settings.getFloat(key, defaultFloat)
    }

    fun setFloat(key: String?, value: Float) {
        val editor = settings.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    fun getLong(key: String?, defaultLong: Long): Long {
        return settings.getLong(key, defaultLong)
    }

    fun setLong(key: String?, value: Long) {
        val editor = settings.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    /**
     * Gson writes a null list as the JSON text null. That text is not empty, so readers parse it
     * back to null rather than falling back to an empty value.
     */
    fun <T> setArrayList(key: String?, list: ArrayList<T>?) {
        val gson = Gson()
        val tempStringList = gson.toJson(list)
        setString(key, tempStringList)
    }

    /**
     * The result is a TreeSet, so type must describe one, for example a TypeToken of
     * TreeSet<String>. defaultSet is returned only when the key is missing or the stored string is
     * empty.
     */
    fun <T> getHashSet(key: String?, defaultSet: TreeSet<T>?, type: Type?): TreeSet<T>? {
        val gson = Gson()
        val tempHashSet = settings.getString(key, "")
        return if (!TextUtils.isEmpty(tempHashSet)) {
            gson.fromJson(tempHashSet, type)
        } else {
            defaultSet
        }
    }

    fun <T> setHashSet(key: String?, set: TreeSet<T>?) {
        val editor = settings.edit()
        val gson = Gson()
        val tempSetString = gson.toJson(set)
        editor.putString(key, tempSetString)
        editor.apply()
    }

    /**
     * Example: stored "[1,2]" read with a List<Int> type gives [1, 2]; a missing key gives a new
     * empty ArrayList.
     */
    fun <T> getList(key: String?, type: Type?): List<T> {
        val gson = Gson()
        val tempStringList = settings.getString(key, "")
        val list: List<T>? = if (TextUtils.isEmpty(tempStringList)) {
            ArrayList()
        } else {
            gson.fromJson(tempStringList, type)
        }
        return list!!
    }

    /**
     * Arrays.asList receives the decoded array as a single element. For example, "[\"a\",\"b\"]"
     * read with an Array<String> class gives a one-element list holding ["a","b"].
     */
    fun <T> getList(key: String?, clazz: Class<Array<T>>?): List<Array<T>> {
        val gson = Gson()
        val tempStringList = settings.getString(key, "")
        return if (TextUtils.isEmpty(tempStringList)) {
            ArrayList()
        } else {
            Arrays.asList(gson.fromJson(tempStringList, clazz))
        }
    }


    /**
     * Gson writes map keys as JSON strings, so {5: x} is stored as {"5": …}. type must name Long
     * keys for them to come back as Long.
     */
    fun <T> getObjectHashMap(key: String?, type: Type?): HashMap<Long, T> {
        val gson = Gson()
        val retrieveMapString = settings.getString(key, "")
        return if (TextUtils.isEmpty(retrieveMapString)) {
            HashMap()
        } else {
            gson.fromJson(retrieveMapString, type)
        }
    }

    fun <T> setObjectHashMap(key: String?, map: HashMap<Long, T>?) {
        val gson = Gson()
        val retrieveMapString = gson.toJson(map)
        setString(key, retrieveMapString)
    }

    fun <T> setArrayListHashMap(key: String?, map: HashMap<Long, java.util.ArrayList<T>>?) {
        val gson = Gson()
        val retrieveMapString = gson.toJson(map)
        setString(key, retrieveMapString)
    }

    /**
     * Pairs with setArrayListHashMap; type must describe HashMap<Long, ArrayList<T>> so the inner
     * lists get the right element type.
     */
    fun <T> getArrayListHashMap(key: String?, type: Type?): HashMap<Long, java.util.ArrayList<T>> {
        val gson = Gson()
        val retrieveMapString = settings.getString(key, "")
        return if (TextUtils.isEmpty(retrieveMapString)) {
            HashMap()
        } else {
            gson.fromJson(retrieveMapString, type)
        }
    }

    /**
     * The fixed TypeToken spares callers a Type. For example, "{\"3\":\"a\"}" becomes a map of 3L
     * to "a".
     */
    fun getStringHashMap(key: String?): HashMap<Long, String> {
        val gson = Gson()
        val retrieveMapString = settings.getString(key, "")
        return if (TextUtils.isEmpty(retrieveMapString)) {
            HashMap()
        } else {
            gson.fromJson<HashMap<Long, String>>(retrieveMapString, object : TypeToken<HashMap<Long, String>>() {}.type)!!
        }
    }

    fun setStringHashMap(key: String?, map: HashMap<Long, String>?) {
        val gson = Gson()
        val retrieveMapString = gson.toJson(map)
        setString(key, retrieveMapString)
    }

    /**
     * Written counterpart of getStringKeyHashMap; its keys stay plain strings in the JSON.
     */
    fun setStringKeyHashMap(key: String?, map: HashMap<String, String>?) {
        val gson = Gson()
        val retrieveMapString = gson.toJson(map)
        setString(key, retrieveMapString)
    }

    fun getStringKeyHashMap(key: String?): HashMap<String, String> {
        val gson = Gson()
        val retrieveMapString = settings.getString(key, "")
        return if (TextUtils.isEmpty(retrieveMapString)) {
            HashMap()
        } else {
            gson.fromJson<HashMap<String, String>>(retrieveMapString, object : TypeToken<HashMap<String, String>>() {}.type)!!
        }
    }

    /**
     * Same pattern as getStringHashMap, with Boolean values.
     */
    fun getBooleanHashMap(key: String?): HashMap<Long, Boolean> {
        val gson = Gson()
        val retrieveMapString = settings.getString(key, "")
        return if (TextUtils.isEmpty(retrieveMapString)) {
            HashMap()
        } else {
            gson.fromJson<HashMap<Long, Boolean>>(retrieveMapString, object : TypeToken<HashMap<Long, Boolean>>() {}.type)!!
        }
    }

    fun setBooleanHashMap(key: String?, map: HashMap<Long, Boolean>?) {
        val gson = Gson()
        val retrieveMapString = gson.toJson(map)
        setString(key, retrieveMapString)
    }

    /**
     * Same pattern again, with Int values.
     */
    fun getIntegerHashMap(key: String?): HashMap<Long, Int> {
        val gson = Gson()
        val retrieveMapString = settings.getString(key, "")
        return if (TextUtils.isEmpty(retrieveMapString)) {
            HashMap()
        } else {
            gson.fromJson<HashMap<Long, Int>>(retrieveMapString, object : TypeToken<HashMap<Long, Int>>() {}.type)!!
        }
    }

    fun setIntegerHashMap(key: String?, map: HashMap<Long, Int>?) {
        val gson = Gson()
        val retrieveMapString = gson.toJson(map)
        setString(key, retrieveMapString)
    }

    /**
     * defaultObject comes back only for a missing or empty stored string; any other text goes
     * through Gson with the given type.
     */
    fun <T> getObject(key: String?, defaultObject: T, type: Type?): T {
        val gson = Gson()
        val retrieveObjectString = settings.getString(key, "")
        return if (TextUtils.isEmpty(retrieveObjectString)) {
            defaultObject
        } else {
            gson.fromJson(retrieveObjectString, type)
        }
    }

    fun <T> setObject(key: String?, value: T) {
        // A null value returns without writing anything, so whatever was stored under the key
        // before is kept.
        if (value == null) return
        val gson = Gson()
        val retrieveObjectString = gson.toJson(value)
        setString(key, retrieveObjectString)
    }
}
