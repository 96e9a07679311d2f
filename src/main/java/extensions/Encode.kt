package extensions

import com.google.gson.Gson

/** The object as JSON, as a screen hands it to the next one in its arguments. */
fun Any.encode(): String = Gson().toJson(this)
