/*
 * Gives Until<List<LiteAdData>> the shorter name AdListResult.
 */
package tj.somon.somontj.model.interactor.ads

typealias AdListResult = Until<List<LiteAdData>>
