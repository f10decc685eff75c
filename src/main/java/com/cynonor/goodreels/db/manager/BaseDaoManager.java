/*
 * Gives each table manager one abstract hook that returns the DAO it works through.
 */
package com.cynonor.goodreels.db.manager;

import org.greenrobot.greendao.AbstractDao;

/**
 * Base of the table managers: each names the DAO of its table.
 */
public abstract class BaseDaoManager<D extends AbstractDao<?, ?>> {

    public abstract D getEntityDao();
}
