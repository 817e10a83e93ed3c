package tj.somon.somontj.ui.common;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlowFragment_MembersInjector {
}
