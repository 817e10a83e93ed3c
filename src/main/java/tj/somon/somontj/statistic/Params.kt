/*
 * Declares an empty marker interface for parameter types.
 */
package tj.somon.somontj.statistic

interface Params
