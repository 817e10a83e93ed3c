/*
 * Empty interface with no members, implemented by LocalLiteCategoryRepository.
 */
package tj.somon.somontj.model.repository.categories

interface LocalCategoryRepository
