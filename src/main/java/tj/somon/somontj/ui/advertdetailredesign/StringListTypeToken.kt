/*
 * Gson type token for deserializing a JSON array into List<String>.
 */
package tj.somon.somontj.ui.advertdetailredesign

import com.google.gson.reflect.TypeToken

internal class StringListTypeToken : TypeToken<List<String>>()
