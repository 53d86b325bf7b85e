package app.maps2

/** The texts of a location's detail page, as locationdetail.LocationDetailBinding shows them. */
class PageItem(
    @JvmField val name: String,
    @JvmField val subtitle: String?,
    @JvmField val website: String?,
    @JvmField val description: String?,
)
