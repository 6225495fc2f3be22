/*
 * Wraps the use case so that a suspend call returns its getCategories result, untyped.
 */
package shopcategories

import com.telnorio.ewano.data.usecase.new_shop.category.GetCategoriesWithShopsCountUseCaseImpl

private class GetCategoriesContinuation(
    private val useCase: GetCategoriesWithShopsCountUseCaseImpl
) {
    suspend fun invokeSuspend(): Any? {
        return useCase.getCategories()
    }
}
