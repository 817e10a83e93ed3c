package androidx.room.compiler.processing.util

import javax.lang.model.SourceVersion

/**
 * Make sure that it is a valid Java name, or fallback to a generated arg value
 */
internal fun String?.sanitizeAsJavaParameterName(argIndex: Int): String {
    // Java parameter names can be any valid identifier.
    return if (this != null && SourceVersion.isName(this)) {
        this
    } else {
        "p$argIndex"
    }
}

/**
 * Same isName test as the parameter sanitizer; reserved keywords such as class return false.
 */
fun String.isValidJavaSourceName(): Boolean {
    return SourceVersion.isName(this)
}
