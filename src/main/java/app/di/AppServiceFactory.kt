package app.di

import android.app.ActivityManager
import app.api.AuthRefreshService
import auth.AuthManager
import c8.n_2
import com.dortetra.android.data.local.AppDatabase
import com.dortetra.android.di.NetworkModule
import e.n0_2
import app.http.a0_2
import app.http.b0_2
import k7.h_2
import kb.i_2
import app.auth.TokenInterceptor
import repository.AccountRepository
import repository.ApiRepository
import repository.AuthRepository
import repository.ContentRepository
import app.repository.DashboardRepository
import app.repository.ExamDownloadRepository
import app.repository.ExamLoadRepository
import app.repository.ExamRepository
import app.repository.ExamRepositoryFetch
import app.repository.LoginRepository
import app.repository.PaymentRepository
import app.repository.ProfileRepository
import app.repository.StudyDataSource
import app.repository.StudyRepository
import repository.UserDataRepository
import app.core.ContextHolder
import app.core.DeviceSecurityChecker
import u1.c0_2
import u1.g_2
import u1.u_2
import u1.y_2
import u1.z_2
import util.NetworkUtil
import w9.a_2
import java.util.BitSet
import java.util.concurrent.TimeUnit

/**
 * Provider switched by id: each id from 0 to 18 builds one object type, and get() keeps no
 * instance, so every call constructs a new one.
 */
class AppServiceFactory(@JvmField val component: AppComponent, @JvmField val id: Int) : a_2<Any> {

  override fun get(): Any {
    // Any id outside 0–18 throws AssertionError carrying the id, so a new binding needs both a
    // case here and a matching id at its creation site.
    return when (id) {
          0 -> {
              val context = com.bumptech.glide.c_2.y(component.applicationContextModule.a)
              h_2.t(context)
              require(!"database".isBlank()) {
                  "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
              }
              val callbacks = ArrayList<Any>()
              val typeConverters = ArrayList<Any>()
              val autoMigrationSpecs = ArrayList<Any>()
              val migrationContainer = y_2(0)
              val migrationsNotRequiredFrom = LinkedHashSet<Any>()
              val ioExecutor = j.b_2.l
              val openHelperFactory = ec.c_2()
              val activityManager = context.getSystemService("activity") as? ActivityManager
              // 3 selects write-ahead logging; low-RAM devices get 2
              val journalMode = if (activityManager == null || activityManager.isLowRamDevice) 2 else 3
              val configuration = g_2(context, "database", openHelperFactory, migrationContainer, callbacks,
                      journalMode, ioExecutor, ioExecutor, false, true, migrationsNotRequiredFrom,
                      typeConverters, autoMigrationSpecs)

              // Resolve the generated <Name>_Impl class next to AppDatabase
              val fullPackage = AppDatabase::class.java.`package`!!.name
              var canonicalName = AppDatabase::class.java.canonicalName!!
              if (fullPackage.isNotEmpty()) {
                  // Drop the package and its dot, then flatten nesting:
                  // com.dortetra.android.data.local.AppDatabase becomes AppDatabase, then
                  // AppDatabase_Impl, loaded as com.dortetra.android.data.local.AppDatabase_Impl.
                  canonicalName = canonicalName.substring(fullPackage.length + 1)
              }
              val postPackageName = canonicalName.replace('.', '_')
              val implName = postPackageName + "_Impl"
              val instance = try {
                  // Passing true runs the class's static initializers, and AppDatabase's own class
                  // loader is used so the generated class is looked up beside it.
                  val implClass = Class.forName(
                          if (fullPackage.isEmpty()) implName else "$fullPackage.$implName", true,
                          AppDatabase::class.java.classLoader)
                  implClass.newInstance()
              } catch (e: ClassNotFoundException) {
                  throw RuntimeException("Cannot find implementation for " + AppDatabase::class.java.canonicalName +
                          ". " + implName + " does not exist")
              } catch (e: IllegalAccessException) {
                  throw RuntimeException("Cannot access the constructor " + AppDatabase::class.java + ".canonicalName")
              } catch (e: InstantiationException) {
                  throw RuntimeException("Failed to create an instance of " + AppDatabase::class.java + ".canonicalName")
              }
              val roomDatabase = instance as z_2
              // f is given the finished configuration, so every configuration field must be set
              // before this call.
              roomDatabase.d = roomDatabase.f(configuration)

              // Match each required auto migration spec with a provided one, searching from the end
              val requiredAutoMigrationSpecs = roomDatabase.i()
              val usedSpecs = BitSet()
              val autoMigrationSpecMap = roomDatabase.h
              val providedSpecs = configuration.p
              // Providers are scanned from the end, so when several provided specs match, the last
              // one registered wins; each claimed index is marked in usedSpecs.
              for (item in requiredAutoMigrationSpecs) {
                  val specClass = item as Class<*>
                  var foundIndex = -1
                  for (providedIndex in providedSpecs.indices.reversed()) {
                      if (specClass.isAssignableFrom(providedSpecs[providedIndex]!!.javaClass)) {
                          usedSpecs.set(providedIndex)
                          foundIndex = providedIndex
                          break
                      }
                  }
                  require(foundIndex >= 0) {
                      "A required auto migration spec (" + specClass.canonicalName +
                              ") is missing in the database configuration."
                  }
                  autoMigrationSpecMap[specClass] = providedSpecs[foundIndex]
              }
              // Every provided spec must be claimed by some required one, otherwise startup fails;
              // with the empty list built above this loop does nothing.
              for (providedIndex in providedSpecs.indices.reversed()) {
                  require(usedSpecs.get(providedIndex)) {
                      "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
                  }
              }
              val autoMigrations = roomDatabase.g(autoMigrationSpecMap).iterator()
              // Startup continues only when g yields no auto migrations; any first element leads
              // straight to the throw.
              if (autoMigrations.hasNext()) {
                  a0.a_2.x(autoMigrations.next())
                  throw NullPointerException()
              }

              z_2.o(c0_2::class.java, roomDatabase.h()) as c0_2?
              val autoClosingOpenHelper = z_2.o(u1.a_2::class.java, roomDatabase.h()) as u1.a_2?
              val invalidationTracker = roomDatabase.e
              // Startup continues only when no auto-closing helper is found; a present one throws.
              if (autoClosingOpenHelper != null) {
                  throw NullPointerException("autoCloser")
              }
              // Journal mode 3 turns write-ahead logging on and 2 turns it off, so low-RAM
              // devices, or a missing ActivityManager, run without it.
              val writeAheadLoggingEnabled = configuration.g == 3
              roomDatabase.h().setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
              roomDatabase.g = configuration.e
              roomDatabase.b = configuration.h
              val transactionExecutor = configuration.i
              roomDatabase.c = n0_2(transactionExecutor, 1)
              roomDatabase.f = configuration.f
              val serviceIntent = configuration.j
              // This step runs only when the configuration carries an intent; the database name is
              // then required, and the tracker's query executor must already be set or it throws.
              if (serviceIntent != null) {
                  val databaseName = configuration.b ?: throw IllegalArgumentException("Required value was null.")
                  val appContext = configuration.a
                  val queryExecutor = invalidationTracker.a.b
                          ?: throw UninitializedPropertyAccessException(
                                  "lateinit property internalQueryExecutor has not been initialized")
                  u_2(appContext, databaseName, serviceIntent, invalidationTracker, queryExecutor)
              }

              // Match each required type converter with a provided one, searching from the end
              val requiredTypeConverters = roomDatabase.j()
              val usedConverters = BitSet()
              val providedConverters = configuration.o
              // Same last-wins matching as the auto migration specs, applied per DAO entry; the
              // map is keyed by converter class, so two entries needing one converter share the
              // same provided instance.
              for (entry in requiredTypeConverters.entries) {
                  val daoClass = entry.key as Class<*>
                  for (converterClass in entry.value as List<Class<*>>) {
                      var foundIndex = -1
                      for (providedIndex in providedConverters.indices.reversed()) {
                          if (converterClass.isAssignableFrom(providedConverters[providedIndex]!!.javaClass)) {
                              usedConverters.set(providedIndex)
                              foundIndex = providedIndex
                              break
                          }
                      }
                      require(foundIndex >= 0) {
                          "A required type converter (" + converterClass + ") for " + daoClass.canonicalName +
                                  " is missing in the database configuration."
                      }
                      roomDatabase.l[converterClass] = providedConverters[foundIndex]
                  }
              }
              // A provided converter that no DAO claims fails startup.
              for (providedIndex in providedConverters.indices.reversed()) {
                  require(usedConverters.get(providedIndex)) {
                      "Unexpected type converter " + providedConverters[providedIndex] +
                              ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                  }
              }
              roomDatabase as AppDatabase
          }
          1 -> {
              val preferences = component.getAppPreferences()
              val context = component.applicationContextModule.a
              h_2.t(context)
              DeviceSecurityChecker(preferences, context)
          }
          2 -> ExamRepository(AppComponent.apiService(component))
          3 -> {
              val context = component.applicationContextModule.a
              h_2.t(context)
              ContextHolder(context)
          }
          // The interceptor takes the AuthRepository from the component's provider rather than
          // building one.
          4 -> TokenInterceptor(component.authRepositoryProvider.get() as AuthRepository)
          5 -> {
              val headerInterceptor = component.headerInterceptor()
              val clientBuilder = a0_2()
              // Only the header interceptor is added to this client; adding TokenInterceptor would
              // make AuthRepository depend on the interceptor that case 4 builds from an
              // AuthRepository.
              clientBuilder.c.add(headerInterceptor)
              val unit = TimeUnit.SECONDS
              // Both timeouts are given in seconds: 40 here and 60 below.
              clientBuilder.s = i_2.b(40L, unit)
              clientBuilder.r = i_2.b(60L, unit)
              val client = b0_2(clientBuilder)
              val retrofitBuilder = r9.c_2(1)
              retrofitBuilder.c = client
              retrofitBuilder.c(NetworkModule.baseUrl())
              val gson = n_2()
              val converterFactory = fc.a_2(gson)
              (retrofitBuilder.e as MutableList<Any?>).add(converterFactory)
              // The refresh service is built on its own Retrofit instance, with the same base URL
              // and a converter built from n_2.
              val refreshService = retrofitBuilder.d().f(AuthRefreshService::class.java) as AuthRefreshService
              val preferences = component.getAppPreferences()
              // A new AuthManager is built here instead of being shared; case 13 builds its own as
              // well.
              val authManager = AuthManager(preferences)
              val sessionPreferences = component.getAppPreferences()
              // Security checker comes from its provider (built by case 1), not constructed
              // inline.
              val securityChecker = component.deviceSecurityCheckerProvider.get() as DeviceSecurityChecker
              AuthRepository(refreshService, authManager, sessionPreferences, securityChecker)
          }
          6 -> StudyDataSource(AppComponent.apiService(component))
          7 -> UserDataRepository(AppComponent.apiService(component),
                  component.appDatabaseProvider.get() as AppDatabase, component.getAppPreferences())
          8 -> ApiRepository(AppComponent.apiService(component))
          9 -> DashboardRepository(AppComponent.apiService(component),
                  component.appDatabaseProvider.get() as AppDatabase)
          10 -> ExamDownloadRepository(AppComponent.apiService(component),
              component.appDatabaseProvider.get() as AppDatabase)
          11 -> ExamRepositoryFetch(AppComponent.apiService(component),
                  component.appDatabaseProvider.get() as AppDatabase)
          12 -> ExamLoadRepository(AppComponent.apiService(component),
                  component.appDatabaseProvider.get() as AppDatabase)
          13 -> {
              val apiService = AppComponent.apiService(component)
              val context = component.applicationContextModule.a
              h_2.t(context)
              val networkUtil = NetworkUtil(context)
              val preferences = component.getAppPreferences()
              val authManager = AuthManager(preferences)
              val securityChecker = component.deviceSecurityCheckerProvider.get() as DeviceSecurityChecker
              val loginPreferences = component.getAppPreferences()
              LoginRepository(apiService, networkUtil, authManager, securityChecker, loginPreferences)
          }
          14 -> AccountRepository(AppComponent.apiService(component))
          15 -> ContentRepository(AppComponent.apiService(component))
          16 -> StudyRepository(AppComponent.apiService(component))
          17 -> PaymentRepository(AppComponent.apiService(component))
          18 -> {
              val apiService = AppComponent.apiService(component)
              // Unlike the other repositories, this one also takes the application context.
              val database = component.appDatabaseProvider.get() as AppDatabase
              val context = component.applicationContextModule.a
              h_2.t(context)
              ProfileRepository(apiService, database, context)
          }

          else -> throw AssertionError(id)
      }
  }
}
