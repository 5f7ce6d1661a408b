package app.network.service;

import app.network.dto.PostDto;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.GET;

/**
 * GET on the relative path posts; the Continuation parameter makes this a Kotlin suspend call.
 */
public interface PostService {
    @GET("posts")
    Object fetchPosts(Continuation<? super List<PostDto>> continuation);
}
