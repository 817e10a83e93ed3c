package tj.somon.somontj

import com.posthog.PostHog
import com.posthog.PostHogInterface
import java.lang.reflect.Proxy

/**
 * Has PostHog answer feature flags with these variants, as its server would: the shared instance
 * answers getFeatureFlag from flags (a key that is not there gives the caller's default) and takes
 * every other call as a PostHog that is not set up does, doing nothing. NewProcessPerTest puts the
 * default instance back for the next test.
 */
fun setFeatureFlags(flags: Map<String, Any>) {
    val withFlags = Proxy.newProxyInstance(PostHogInterface::class.java.classLoader, arrayOf(PostHogInterface::class.java)) { proxy, method, args ->
        when (method.name) {
            "getFeatureFlag" -> flags[args[0]] ?: args[1]
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "PostHog with the feature flags $flags"
            else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
        }
    }
    PostHog.overrideSharedInstance(withFlags as PostHogInterface)
}
