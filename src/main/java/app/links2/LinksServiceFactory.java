package app.links2;

import collection.util.j_2;

import links.LinksRecipe;

import te.l_2;

public final class LinksServiceFactory extends j_2 implements l_2 {
    public static final LinksServiceFactory instance = new LinksServiceFactory();

    public LinksServiceFactory() {
        super(1, LinksRecipe.class, "<init>", "<init>(Lcom/allevan/lorroren/links/LinksConfigurationHolder;)V", 0);
    }

    @Override
    public Object j(Object p0) {
        ue.l_2.d((LinksConfigurationHolder) p0, "p0");
        return new LinksRecipe((LinksConfigurationHolder) p0);
    }
}
