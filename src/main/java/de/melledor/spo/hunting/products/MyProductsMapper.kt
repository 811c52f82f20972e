/*
 * Converts a user's products between API models and app models, and derives the smaller
 * product-info records. toModel resolves the category id through IProductsDatabase. It hands
 * ammunition, ballistic coefficient, user and comment conversion to other mappers and fills
 * defaults for missing flags and lists. toApiModel goes the other way but writes only ids, dates,
 * notes, details, dealer, receipt, ammunition and the own flag; owner, members, comments, sharing
 * and like state are not set.
 */
package de.melledor.spo.hunting.products

import de.melledor.spo.hunting.ballistic.mappers.AmmunitionApiMapper
import de.melledor.spo.hunting.ballistic.mappers.BallisticApiMapper
import de.melledor.spo.hunting.news.mappers.NewsMapper
import de.melledor.spo.hunting.products.models.MPAmmunitionModel
import de.melledor.spo.hunting.products.models.MPProductDetailsModel
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel
import de.melledor.spo.hunting.products.models.api.MPAmmunitionApiModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.products.models.api.MPProductDetailsApiModel
import de.melledor.spo.hunting.products.models.api.MyProductInfoApiModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper

object MyProductsMapper
{
    // The category lookup calls productsProvider synchronously on the calling thread, once for
    // each product that has a category id.
    fun toModel(apiModel: MPProductApiModel, productsProvider: IProductsDatabase): MPProductModel
    {
        val model = MPProductModel(
                id = apiModel.id,
                created = apiModel.created,
                modified = apiModel.modified,
                serialNumber = apiModel.serialNumber,
                purchaseDate = apiModel.purchaseDate,
                notes = apiModel.notes,
                productDetails = apiModel.productDetails.let { details ->
                    if(details != null) {
                        // A product details model is built only when the API sends details;
                        // otherwise productDetails stays null.
                        MPProductDetailsModel().apply {
                            id = details.id


                            // Category is null when there is no category id or the database
                            // returns no category. Otherwise the id is widened to Long and the
                            // order narrowed to Int, and the name goes through
                            // MyProductsCategoryNameMapper, so unknown names become
                            // UnsupportedCategoryName.
                            category = details.categoryId?.let {categoryId ->
                                productsProvider.getCategory(categoryId);
                            }?.let {
                                MyProductsCategoryModel(
                                        it.id.toLong(),
                                        MyProductsCategoryNameMapper.fromDefaultName(it.name),
                                        it.image,
                                        it.order.toInt()
                                )
                            }
                            this.name = details.name
                            this.preview = details.preview
                            this.manual = details.manual
                            this.guide = details.guide
                            this.manufacturer = details.manufacturer
                            this.images = details.images
                        }
                    } else null
                },
                dealer = apiModel.dealer,
                receipt = apiModel.receipt,
                ballisticAmmunition = apiModel.ballisticAmmunition?.let { ammunition ->
                    MPAmmunitionModel().apply {
                        // The shared ammunition fields are filled first; bc and the coefficient
                        // model are then assigned from the API coefficient, and bc is 0.0 when
                        // there is none.
                        AmmunitionApiMapper.fromApiModel(this, ammunition)
                        bc = ammunition.ballisticCoeficient?.bc ?: 0.0
                        ballisticCoefficient = BallisticApiMapper.toParameterModel(ammunition.ballisticCoeficient)
                    }
                },
                owner = apiModel.owner?.let { UserInfoMapper.toUserInfoModel(it) },
                isOwn = apiModel.isOwnProduct ?: true,
                isShared = apiModel.isShared ?: false,
                members = UserInfoMapper.toSharingMemberModels(apiModel.members) ?: emptyList(),
                comments = apiModel.comments?.map { NewsMapper.mapComment(it, UserInfoMapper) } ?: emptyList()
        )

        model.isLiked = apiModel.isLiked ?: false
        // The same API field feeds two properties with different defaults: a null isOwnProduct
        // gives isOwn = true in the constructor but isOwnProduct = false here.
        model.isOwnProduct = apiModel.isOwnProduct ?: false

        return model
    }

    fun toApiModel(model: MPProductModel): MPProductApiModel
    {
        return MPProductApiModel().apply {
            id = model.id
            created = model.created
            modified = model.modified
            serialNumber = model.serialNumber
            purchaseDate = model.purchaseDate
            notes = model.notes
            productDetails = model.productDetails?.let { details ->
                MPProductDetailsApiModel().apply {
                    id = details.id
                    // Only the category id goes back to the API; the name, image and order are
                    // dropped.
                    categoryId = details.category?.id
                    name = details.name
                    preview = details.preview
                    manual = details.manual
                    guide = details.guide
                    manufacturer = details.manufacturer
                    images = details.images
                }
            }
            dealer = model.dealer
            receipt = model.receipt
            ballisticAmmunition = model.ballisticAmmunition?.let { ammunition ->
                MPAmmunitionApiModel().also {
                    AmmunitionApiMapper.toApiModel(ammunition, it)
                    // The coefficient model is rebuilt from both the parameter model and bc, which
                    // mirrors how toModel split them.
                    it.ballisticCoeficient = BallisticApiMapper.toCoefficientModel(ammunition.ballisticCoefficient, ammunition.bc)
                }
            }
            // The API flag is taken from isOwn, not from the separately stored isOwnProduct.
            isOwnProduct = model.isOwn
        }
    }

    // Returns null when the input or its id is null; missing manufacturer or product names become
    // empty strings.
    fun productInfoFromApi(model: MyProductInfoApiModel?): MyProductInfoModel?
    {
        return model?.id?.let {
            MyProductInfoModel(
                    it,
                    model.categoryId,
                    model.manufacturerId,
                    model.manufacturerName.orEmpty(),
                    model.productId,
                    model.productName.orEmpty()
            )
        }
    }

    fun productInfoToApi(model: MyProductInfoModel): MyProductInfoApiModel
    {
        return MyProductInfoApiModel().apply {
            id = model.id
            categoryId = model.categoryId
            manufacturerId = model.manufacturerId
            manufacturerName = model.manufacturerName
            productId = model.productId
            productName = model.productName
        }
    }

    // Returns null when the product has no details. The record uses the product's own id as its id
    // and the details id as productId. Manufacturer id and name come from the details, with an
    // empty name when no manufacturer is set.
    fun toProductInfo(model: MPProductModel): MyProductInfoModel?
    {
        return model.productDetails?.let { details ->
            MyProductInfoModel(
                    model.id,
                    details.category?.id,
                    details.manufacturer?.id,
                    details.manufacturer?.name.orEmpty(),
                    details.id,
                    details.name.orEmpty()
            )
        }
    }
}
