/*
 * Adds a lookup for optional story data to a story data source.
 */
package unnamed

interface StoriesDataProvider : StoryDataSource {

    fun getStoryData(): StoryData?

}
