/*
 * Gson type token for deserializing a JSON array into List<Int>.
 */
package tj.somon.somontj.ui.advertdetailredesign

import com.google.gson.reflect.TypeToken

class IntListTypeToken : TypeToken<List<Int>>()
