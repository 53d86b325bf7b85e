package app.links2;

import collection.util.j_2;

import app.links.ConfiguredRouteFinder;

import te.l_2;

public final class LinksRepositoryFactory extends j_2 implements l_2 {
    public static final LinksRepositoryFactory instance = new LinksRepositoryFactory();

    public LinksRepositoryFactory() {
        super(1, ConfiguredRouteFinder.class, "<init>", "<init>(Lcom/allevan/lorroren/links/LinksConfigurationHolder;)V", 0);
    }

    @Override
    public Object j(Object p0) {
        ue.l_2.d((LinksConfigurationHolder) p0, "p0");
        return new ConfiguredRouteFinder((LinksConfigurationHolder) p0);
    }
}
