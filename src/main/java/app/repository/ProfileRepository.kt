package app.repository

import app.api.ApiService

/**
 * Profile edits: name, school, region, department, picture (ProfileViewModel). The requests are in
 * stringQueryLambdaThree, FetchNamedWrapper, LoadByNameWrapper, SearchWrapper, resultLookupLambda.
 */
class ProfileRepository(apiService: ApiService) : BaseRepository(apiService)
