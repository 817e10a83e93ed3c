package tj.somon.somontj.domain.favorites.searches
