/*
 * Provides one Room database and its DAOs. The database is built once from the injected Context,
 * and each DAO provider takes that single instance and returns one of its DAOs, which is also kept
 * as a singleton.
 */
package tj.somon.somontj.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import tj.somon.somontj.model.data.room.RoomAppDatabase
import tj.somon.somontj.model.repository.categories.CategoryDao
import tj.somon.somontj.model.repository.categories.LiteAdDao
import tj.somon.somontj.model.repository.categories.LiteCategoryDao
import tj.somon.somontj.model.repository.city.CityDao
import tj.somon.somontj.model.repository.city.DistrictDao

@Module
internal class DatabaseModule {
    /**
     * RoomAppDatabase.build runs only on the first request. Every DAO below depends on this
     * binding, so asking for any DAO builds the database.
     */
    @Provides
    @Singleton
    fun get(context: Context): RoomAppDatabase {
        return RoomAppDatabase.build(context)
    }

    @Provides
    @Singleton
    fun provideCategoryDao(db: RoomAppDatabase): CategoryDao {
        return db.categoryDao()
    }

    @Provides
    @Singleton
    fun provideLiteAdDao(db: RoomAppDatabase): LiteAdDao {
        return db.liteAdDao()
    }

    @Provides
    @Singleton
    fun provideCityDao(db: RoomAppDatabase): CityDao {
        return db.cityDao()
    }

    @Provides
    @Singleton
    fun provideDistrictDao(db: RoomAppDatabase): DistrictDao {
        return db.districtDao()
    }

    @Provides
    @Singleton
    fun provideLiteCategoryDao(db: RoomAppDatabase): LiteCategoryDao {
        return db.liteCategoryDao()
    }
}
