/*
 * Declares an empty interface, which the remote lite-ads repository implements.
 */
package tj.somon.somontj.domain.advert.repository

interface RemoteLiteAdsRepository
