/*
 * Defines a fixed tree of theme nodes, each identified by the string from getId and linked to its
 * parent through the superclass constructor. The maps root has two sections, geoMap and
 * locationDetail, and locationDetail owns header and image children that receive the section
 * itself as their parent. Static fields initialise in textual order, so INSTANCE must stay above
 * the two section fields; below them, the sections would be built with a null parent.
 */
package app.maps;

import app.theme.ThemeColors;
import app.theme.ThemeSection;

public final class MapsFeature extends ThemeColors {
    public static final MapsFeature INSTANCE = new MapsFeature();

    public static final GeoMapSection geoMapSection = new GeoMapSection(
            MapsFeature.INSTANCE
    );

    public static final LocationDetailSection locationDetailSection = new LocationDetailSection(
            MapsFeature.INSTANCE
    );

    public MapsFeature() {
        super(null, 1);
    }

    @Override
    public String getId() {
        return "maps";
    }

    public static final class LocationDetailSection extends ThemeSection {
        public final String id;
        public final HeaderSection headerSection;
        public final ImageSection imageSection;

        public LocationDetailSection(MapsFeature maps) {
            super(maps, null, null, 6);
            this.id = "locationDetail";
            // The id is assigned before the children are built, so a child that calls its parent's
            // getId while being constructed sees "locationDetail".
            this.headerSection = new HeaderSection(this);
            this.imageSection = new ImageSection(this);
        }

        @Override
        public String getId() {
            return id;
        }

        public static final class ImageSection extends ThemeColors {
            public ImageSection(LocationDetailSection locationDetailSection) {
                super(locationDetailSection);
            }
            public final String id = "image";

            @Override
            public String getId() {
                return id;
            }
        }

        public static final class HeaderSection extends ThemeColors {
            public HeaderSection(LocationDetailSection locationDetailSection) {
                super(locationDetailSection);
            }
            public final String id = "header";

            @Override
            public String getId() {
                return id;
            }
        }
    }

    public static final class GeoMapSection extends ThemeSection {
        public GeoMapSection(MapsFeature maps) {
            super(maps, null, null, 6);
            // The id is assigned only after the superclass constructor returns, so a getId call
            // made from that constructor returns null; the same holds for the field initialisers
            // of the header and image sections.
            this.id = "geoMap";
        }
        public final String id;

        @Override
        public String getId() {
            return id;
        }
    }
}
