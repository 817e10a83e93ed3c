/*
 * An empty response type with no fields or methods of its own.
 */
package tj.somon.somontj.retrofit.response;

public class RestoreResponse {
}
