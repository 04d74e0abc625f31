package unnamed

/** The JSON answer to a contact message; its callers only need it to arrive. */
class ContactResponse
