/*
 * Retrofit builds a client from this interface and converts the response body into a list of
 * PostDto.
 */
package app.network.service

import app.network.dto.PostDto
import retrofit2.http.GET

/**
 * GET on the relative path posts, as a Kotlin suspend call.
 */
interface PostService {
    @GET("posts")
    suspend fun fetchPosts(): List<PostDto>
}
