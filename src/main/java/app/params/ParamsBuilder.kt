package app.params

/**
 * Request fields by name, sent as one JSON object (see app.util.toRequestBody).
 */
class ParamsBuilder : LinkedHashMap<String, Any?>()
