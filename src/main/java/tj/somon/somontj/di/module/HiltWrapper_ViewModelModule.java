/*
 * Declares an empty final class with no members or behaviour of its own.
 */
package tj.somon.somontj.di.module;

public final class HiltWrapper_ViewModelModule {
}
